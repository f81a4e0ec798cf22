/*
 * Wraps a list of user rows for a follow or fan list; each ResultBean holds one user's id, name,
 * head image, fansNum and dynamicNum counts, follow state and an isRedDot flag. Nothing is
 * computed here: every getter returns its field as last set.
 */
package com.brasanix.personal.entry;

import java.util.List;

/**
 * One page of the users a user follows, or of the user's fans.
 */
public class MyCareData {
    /**
     * Null until setResult runs; an int field of a row reads 0 when never set.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String userId;
        private String userHeadImgUrl;
        private String userName;
        private int fansNum;
        private int dynamicNum;
        /**
         * Kept as a string, so code that tests the follow state compares text, not numbers.
         */
        private String followStatus;
        /**
         * An int flag rather than a boolean, so any test on it compares numbers.
         */
        private int isRedDot;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserHeadImgUrl() {
            return userHeadImgUrl;
        }

        public void setUserHeadImgUrl(String userHeadImgUrl) {
            this.userHeadImgUrl = userHeadImgUrl;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getFansNum() {
            return fansNum;
        }

        public void setFansNum(int fansNum) {
            this.fansNum = fansNum;
        }

        public int getDynamicNum() {
            return dynamicNum;
        }

        public void setDynamicNum(int dynamicNum) {
            this.dynamicNum = dynamicNum;
        }

        public String getFollowStatus() {
            return followStatus;
        }

        public void setFollowStatus(String followStatus) {
            this.followStatus = followStatus;
        }

        public int getIsRedDot() {
            return isRedDot;
        }

        public void setIsRedDot(int isRedDot) {
            this.isRedDot = isRedDot;
        }
    }
}
