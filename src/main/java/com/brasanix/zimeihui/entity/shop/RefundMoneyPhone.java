/*
 * Carries the result for a refund request screen: one double amount and one phone string, with no
 * logic.
 */
package com.brasanix.zimeihui.entity.shop;

/**
 * 申请退款时的可退金额和客服电话
 */
public class RefundMoneyPhone {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Reads 0.0 when never set, so a zero cannot be told apart from a missing value.
         */
        private double amount;
        private String phone;

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
