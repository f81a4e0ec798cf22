/*
 * Holds the WeChat accounts bound to the user as a list of ResultBean, each with the account's
 * openId, unionId, avatar link and nickname plus an initStatus flag; result is null until set.
 */
package com.brasanix.personal.entry;

import java.util.List;

/**
 * The WeChat accounts bound to the user; initStatus 0 marks the main one.
 */
public class WXAuthorizationListData {
    /**
     * Null until set, so check it before iterating.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * An int left unset reads 0, the same value that marks the main account, so a missing flag
         * cannot be told apart from the main one here.
         */
        private int initStatus;
        private String openId;
        private String unionId;
        private String headImgUrl;
        private String nickname;

        public int getInitStatus() {
            return initStatus;
        }

        public void setInitStatus(int initStatus) {
            this.initStatus = initStatus;
        }

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public String getUnionId() {
            return unionId;
        }

        public void setUnionId(String unionId) {
            this.unionId = unionId;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
