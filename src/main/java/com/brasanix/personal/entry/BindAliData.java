/*
 * Wraps a result object holding the newly bound Alipay account and its nickname as strings.
 */
package com.brasanix.personal.entry;

/**
 * The Alipay account just bound.
 */
public class BindAliData {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Has the same names as the account fields in AliPayInfoData.ResultBean, but the two
         * classes are separate types and are not converted into one another here.
         */
        private String txAliAccount;
        private String txAliNickName;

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
