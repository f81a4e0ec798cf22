/*
 * Holds the server's reply to the Alipay auth request: result wraps authInfo, and either is null
 * when the JSON lacks it.
 */
package com.brasanix.pay.bean;

/**
 * The auth string that starts an Alipay authorization.
 */
public class AlipayResult {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String authInfo;

        public String getAuthInfo() {
            return authInfo;
        }

        public void setAuthInfo(String authInfo) {
            this.authInfo = authInfo;
        }
    }
}
