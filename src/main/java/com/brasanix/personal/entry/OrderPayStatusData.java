/*
 * Wraps one ResultBean with an order id and its pay status, both strings passed through unchanged.
 */
package com.brasanix.personal.entry;

/**
 * Whether a VIP order was paid.
 */
public class OrderPayStatusData {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String orderId;
        /**
         * A string, so a paid check compares text; it reads null if never set.
         */
        private String payStatus;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }
    }
}
