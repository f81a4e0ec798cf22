/*
 * Wraps one result holding two int counters, and prints either level as JSON through fastjson.
 */
package com.fensato.www.bean;

import com.alibaba.fastjson.JSON;

public class IntegralBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Prints the nested result through its getters, giving both counters under the result key.
        return JSON.toJSONString(this);
    }

    public static class ResultBean {

        /**
         * These are primitive ints that default to 0, so after parsing, an absent key and a real 0
         * look the same, and neither field can hold null.
         */
        private int currentPoints;
        private int updateTotal;

        public int getCurrentPoints() {
            return currentPoints;
        }

        public void setCurrentPoints(int currentPoints) {
            this.currentPoints = currentPoints;
        }

        public int getUpdateTotal() {
            return updateTotal;
        }

        public void setUpdateTotal(int updateTotal) {
            this.updateTotal = updateTotal;
        }

        @Override
        public String toString() {
            return JSON.toJSONString(this);
        }
    }
}
