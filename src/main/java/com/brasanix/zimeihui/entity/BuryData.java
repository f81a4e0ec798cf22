/*
 * Holds a nested object, result, that carries two strings, url and ownUid, each null until its
 * setter runs.
 */
package com.brasanix.zimeihui.entity;

/**
 * 启动上报的应答：客服链接和自有账号
 */
public class BuryData {
    /**
     * Stays null until setResult runs, so callers check it before reading url or ownUid.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String url;
        private String ownUid;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getOwnUid() {
            return ownUid;
        }

        public void setOwnUid(String ownUid) {
            this.ownUid = ownUid;
        }
    }
}
