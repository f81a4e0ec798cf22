/*
 * Wraps one result object that holds the withdrawable amount and the bound Alipay account and
 * nickname, all as strings, passed through plain accessors.
 */
package com.brasanix.personal.entry;

/**
 * The withdrawable income and the bound Alipay account.
 */
public class AliPayInfoData {
    /**
     * Null until set. A caller that reads the amount must check it first.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Kept as a String, so the caller has to parse it before doing any arithmetic. A null or
         * empty value is not rejected here.
         */
        private String availAmount;
        private String txAliAccount;
        private String txAliNickName;

        public String getAvailAmount() {
            return availAmount;
        }

        public void setAvailAmount(String availAmount) {
            this.availAmount = availAmount;
        }

        public String getTxAliAccount() {
            return txAliAccount;
        }

        public void setTxAliAccount(String txAliAccount) {
            this.txAliAccount = txAliAccount;
        }

        public String getTxAliNickName() {
            return txAliNickName;
        }

        public void setTxAliNickName(String txAliNickName) {
            this.txAliNickName = txAliNickName;
        }
    }
}
