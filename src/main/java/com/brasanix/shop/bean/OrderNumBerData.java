/*
 * Wraps the reply to an order request: the outer object only carries a nested ResultBean holding
 * an order id, a wait flag, a wait key and whether payment is needed.
 */
package com.brasanix.shop.bean;

public class OrderNumBerData {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be built without an OrderNumBerData instance; each field is stored
     * exactly as received, with no check here.
     */
    public static class ResultBean {

        private int iswait;
        private String orderId;
        private String waitKey;
        private int isNeedPay;//0不需要1需要

        public int getIsNeedPay() {
            return isNeedPay;
        }

        public void setIsNeedPay(int isNeedPay) {
            this.isNeedPay = isNeedPay;
        }

        public int getIswait() {
            return iswait;
        }

        public void setIswait(int iswait) {
            this.iswait = iswait;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getWaitKey() {
            return waitKey;
        }

        public void setWaitKey(String waitKey) {
            this.waitKey = waitKey;
        }
    }
}
