/*
 * Holds user data parsed from a response that wraps it in a result object. Each value, including
 * the yes/no style ones such as isLogin, is kept as a String. Both levels override toString to
 * emit their fastjson serialization, so printing the bean shows every field that has a getter.
 */
package com.brasanix.login.bean;

import com.alibaba.fastjson.JSON;

public class UserInfoBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Serializes through fastjson, which reads the getters, so the output nests the result
        // object's fields.
        return JSON.toJSONString(this);
    }


    /**
     * Every field is a String with a plain getter and setter, so fastjson can fill and write them
     * by name.
     */
    public static class ResultBean {

        private String userId;
        private String openId;
        private String simt_token;
        /**
         * Kept as text, so callers compare string values instead of reading a boolean.
         */
        private String isLogin;
        private String noAlert;
        private String unionId;
        private String globalUid;
        private String isSendGift;
        private String registerTime;

        public String getIsSendGift() {
            return isSendGift;
        }

        public void setIsSendGift(String isSendGift) {
            this.isSendGift = isSendGift;
        }

        public String getRegisterTime() {
            return registerTime;
        }

        public void setRegisterTime(String registerTime) {
            this.registerTime = registerTime;
        }

        public String getIsLogin() {
            return isLogin;
        }

        public String getNoAlert() {
            return noAlert;
        }

        public String getOpenId() {
            return openId;
        }

        public String getSimt_token() {
            return simt_token;
        }

        public String getUnionId() {
            return unionId;
        }

        public String getUserId() {
            return userId;
        }

        public void setIsLogin(String isLogin) {
            this.isLogin = isLogin;
        }

        public void setNoAlert(String noAlert) {
            this.noAlert = noAlert;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public void setSimt_token(String simt_token) {
            this.simt_token = simt_token;
        }

        public void setUnionId(String unionId) {
            this.unionId = unionId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getGlobalUid() {
            return globalUid;
        }

        public void setGlobalUid(String globalUid) {
            this.globalUid = globalUid;
        }

        @Override
        public String toString() {
            // Gives the nested values as JSON on their own, without the outer wrapper.
            return JSON.toJSONString(this);
        }
    }
}
