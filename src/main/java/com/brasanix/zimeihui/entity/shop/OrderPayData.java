/*
 * Carries the result shown after payment: a pay channel string plus amount and orderAmount as
 * doubles.
 */
package com.brasanix.zimeihui.entity.shop;

/**
 * 支付完成页的订单金额和支付方式
 */
public class OrderPayData {
    /**
     * Null until setResult runs.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String payChannel;
        /**
         * Both amounts are doubles that read 0.0 when never set, and nothing here ties amount to
         * orderAmount.
         */
        private double amount;
        private double orderAmount;

        public String getPayChannel() {
            return payChannel;
        }

        public void setPayChannel(String payChannel) {
            this.payChannel = payChannel;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }
    }
}
