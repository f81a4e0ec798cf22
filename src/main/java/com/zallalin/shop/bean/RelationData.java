/*
 * Wraps one ResultBean holding three string values, toAuth, tbkRelationId and userId, each null
 * until set. The outer result is also null until set, so callers must check it before reading.
 */
package com.zallalin.shop.bean;

/**
 * 淘宝授权淘宝关系id关系类
 */

public class RelationData {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * No defaults or conversions; each value is returned exactly as stored.
     */
    public static class ResultBean {

        private String toAuth;
        private String tbkRelationId;
        private String userId;

        public void setToAuth(String toAuth) {
            this.toAuth = toAuth;
        }

        public String getToAuth() {
            return toAuth;
        }

        public String getTbkRelationId() {
            return tbkRelationId;
        }

        public void setTbkRelationId(String tbkRelationId) {
            this.tbkRelationId = tbkRelationId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
