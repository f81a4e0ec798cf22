/*
 * Wraps one ResultBean giving an order id and its pay status as strings; it has the same shape as
 * OrderPayStatusData but is a separate type.
 */
package com.brasanix.personal.entry;

/**
 * The state of a paid order.
 */
public class OrderStatusData {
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
         * Compared as text; reads null until set.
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
