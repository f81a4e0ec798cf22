/*
 * Wraps one ResultBean with the id of the created recharge order, a string returned as set.
 */
package com.brasanix.personal.entry;

/**
 * The recharge order created to be paid.
 */
public class RechargeData {
    /**
     * Null until set, so check it before reading the order id.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }
}
