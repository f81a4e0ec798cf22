/*
 * Wraps one int, ratio, inside a result object.
 */
package com.brasanix.personal.entry;

/**
 * How many points one more draw costs.
 */
public class ExchangeRatioData {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * A primitive int that reads as 0 when never set. A caller dividing by it must guard
         * against zero.
         */
        private int ratio;

        public int getRatio() {
            return ratio;
        }

        public void setRatio(int ratio) {
            this.ratio = ratio;
        }
    }
}
