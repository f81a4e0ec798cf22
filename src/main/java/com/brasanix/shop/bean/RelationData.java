/*
 * Wraps one reply holding a tbk relation id, a toAuth value and a user id, all strings stored and
 * returned unchanged; the outer class only carries that nested ResultBean.
 */
package com.brasanix.shop.bean;

public class RelationData {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be built without an outer instance; each field stays null until
     * set.
     */
    public static class ResultBean {

        private String tbkRelationId;
        private String toAuth;
        private String userId;

        public String getTbkRelationId() {
            return tbkRelationId;
        }

        public void setTbkRelationId(String tbkRelationId) {
            this.tbkRelationId = tbkRelationId;
        }

        public String getToAuth() {
            return toAuth;
        }

        public void setToAuth(String toAuth) {
            this.toAuth = toAuth;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
