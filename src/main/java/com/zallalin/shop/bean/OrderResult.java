/*
 * Wraps one poll of the order result. The nested code is text, so checks compare strings such as
 * "200" and "600", not ints.
 */
package com.zallalin.shop.bean;

/**
 * 下单轮询结果：code 200 成功，600 失败（errMsg），其他仍在处理
 */
public class OrderResult {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String code;
        private String errMsg;
        private String orderId;
        /**
         * isNeedPay reads 0 when never set, so a missing value and an explicit 0 cannot be told
         * apart.
         */
        private int isNeedPay;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getErrMsg() {
            return errMsg;
        }

        public void setErrMsg(String errMsg) {
            this.errMsg = errMsg;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getIsNeedPay() {
            return isNeedPay;
        }

        public void setIsNeedPay(int isNeedPay) {
            this.isNeedPay = isNeedPay;
        }
    }
}
