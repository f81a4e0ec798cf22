/*
 * Holds the users offered for an answer invitation, each ResultBean carrying an id, a name, an
 * avatar, two counts and an invite flag.
 */
package com.brasanix.question_answer.bean;

import java.util.ArrayList;

/**
 * 可邀请回答的用户列表
 */
public class InviteListBean {

    /**
     * Null until set; the getter hands out the stored list itself.
     */
    private ArrayList<ResultBean> result;

    public ArrayList<ResultBean> getResult() {
        return result;
    }

    public void setResult(ArrayList<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String userId;
        private String nickName;
        private String headImgUrl;
        /**
         * The two counts are ints, so they read 0 when never set, while the String fields read
         * null.
         */
        private int totalFans;
        private int totalNote;
        /**
         * isInvite is a String, not a boolean, so code must compare its text.
         */
        private String isInvite;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public int getTotalFans() {
            return totalFans;
        }

        public void setTotalFans(int totalFans) {
            this.totalFans = totalFans;
        }

        public int getTotalNote() {
            return totalNote;
        }

        public void setTotalNote(int totalNote) {
            this.totalNote = totalNote;
        }

        public String getIsInvite() {
            return isInvite;
        }

        public void setIsInvite(String isInvite) {
            this.isInvite = isInvite;
        }
    }
}
