/*
 * Data holder for order statistics, wrapping a ResultBean with an order count and five amounts
 * named skAmount, dzAmount, ygAmount, jjdzAmount and ykAmount. Every value is a string handed back
 * exactly as set.
 */
package com.brasanix.personal.entry;

public class OrderStatisticsBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * There is no empty-to-"0" default, so an unset amount returns null. Callers that sum or
         * parse these must check first.
         */
        private String skAmount;
        private String dzAmount;
        /**
         * orderNum is text too, not an int, so it can be null or non-numeric.
         */
        private String orderNum;
        private String ygAmount;
        private String jjdzAmount;
        private String ykAmount;

        public String getYkAmount() {
            return ykAmount;
        }

        public void setYkAmount(String ykAmount) {
            this.ykAmount = ykAmount;
        }

        public String getSkAmount() {
            return skAmount;
        }

        public void setSkAmount(String skAmount) {
            this.skAmount = skAmount;
        }

        public String getDzAmount() {
            return dzAmount;
        }

        public void setDzAmount(String dzAmount) {
            this.dzAmount = dzAmount;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getYgAmount() {
            return ygAmount;
        }

        public void setYgAmount(String ygAmount) {
            this.ygAmount = ygAmount;
        }

        public String getJjdzAmount() {
            return jjdzAmount;
        }

        public void setJjdzAmount(String jjdzAmount) {
            this.jjdzAmount = jjdzAmount;
        }
    }
}
