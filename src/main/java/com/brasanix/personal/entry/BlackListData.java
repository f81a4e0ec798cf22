/*
 * Carries a list of blocked-user entries, each with a user id, avatar URL and nickname, through
 * getters and setters that do no checks.
 */
package com.brasanix.personal.entry;

import java.util.List;

/**
 * The black list of the user: result holds one page of blocked users.
 */
public class BlackListData {
    /**
     * Null until set. An empty page and a missing page look different to callers: an empty list
     * versus null.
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
         * Kept as a string, so callers compare ids with equals, not ==.
         */
        private String userId;
        private String headImgUrl;
        private String nickName;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}
