/*
 * Holds the response to creating a VIP order: result wraps the new order's id and the cost to pay,
 * and stays null until set.
 */
package com.brasanix.personal.entry;

/**
 * The VIP order created to be paid.
 */
public class VipPayCreateOrderData {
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
         * Text, not a number, so any sum built from it needs parsing first.
         */
        private String payCost;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getPayCost() {
            return payCost;
        }

        public void setPayCost(String payCost) {
            this.payCost = payCost;
        }
    }
}
