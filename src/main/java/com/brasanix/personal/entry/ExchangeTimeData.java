/*
 * Data holder for the outcome of a points exchange, wrapping a ResultBean of three ints:
 * currentPoints, code and updateTotal.
 */
package com.brasanix.personal.entry;

public class ExchangeTimeData {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * These are primitives, unlike the string fields in the sibling beans. An unset value
         * reads as Java's default 0, so it cannot be told apart from a real zero.
         */
        private int currentPoints;
        private int code;
        private int updateTotal;

        public int getCurrentPoints() {
            return currentPoints;
        }

        public void setCurrentPoints(int currentPoints) {
            this.currentPoints = currentPoints;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public int getUpdateTotal() {
            return updateTotal;
        }

        public void setUpdateTotal(int updateTotal) {
            this.updateTotal = updateTotal;
        }
    }
}
