/*
 * Data holder wrapping a ResultBean of three strings: unsettledOrderNum, estimatedRevenue and
 * avaccount. Each getter returns exactly what was set, so an absent value is null, and any numeric
 * parsing happens in the caller.
 */
package com.brasanix.personal.entry;

public class ExtensionIncomeData {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Kept as strings, so "0", "" and null are three distinct states here.
         */
        private String unsettledOrderNum;
        private String estimatedRevenue;
        private String avaccount;

        public String getUnsettledOrderNum() {
            return unsettledOrderNum;
        }

        public void setUnsettledOrderNum(String unsettledOrderNum) {
            this.unsettledOrderNum = unsettledOrderNum;
        }

        public String getEstimatedRevenue() {
            return estimatedRevenue;
        }

        public void setEstimatedRevenue(String estimatedRevenue) {
            this.estimatedRevenue = estimatedRevenue;
        }

        public String getAvaccount() {
            return avaccount;
        }

        public void setAvaccount(String avaccount) {
            this.avaccount = avaccount;
        }
    }
}
