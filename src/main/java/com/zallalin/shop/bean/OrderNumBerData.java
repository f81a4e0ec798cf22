/*
 * Wraps one ResultBean holding waitKey, orderId and two int flags, iswait and isNeedPay; result
 * stays null until setResult is called.
 */
package com.zallalin.shop.bean;

public class OrderNumBerData {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String waitKey;
        /**
         * Being int, iswait and isNeedPay cannot carry a missing value, so an unset flag reads 0,
         * the same as an explicit 0.
         */
        private int iswait;
        private int isNeedPay;
        private String orderId;

        public String getWaitKey() {
            return waitKey;
        }

        public void setWaitKey(String waitKey) {
            this.waitKey = waitKey;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getIswait() {
            return iswait;
        }

        public void setIswait(int iswait) {
            this.iswait = iswait;
        }

        public int getIsNeedPay() {
            return isNeedPay;
        }

        public void setIsNeedPay(int isNeedPay) {
            this.isNeedPay = isNeedPay;
        }
    }
}
