/*
 * Carries a page of newest members with a total; each entry holds the same kinds of values as a
 * member entry, but in a separate type without uid.
 */
package com.brasanix.circle.bean;

import java.util.ArrayList;

/**
 * One page of a circle's newest members.
 */
public class CircleNewMemberBean {
    /**
     * Reads 0 when unset; nothing ties it to the size of result.
     */
    private int total;
    private ArrayList<ResultBean> result;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ArrayList<ResultBean> getResult() {
        return result;
    }

    public void setResult(ArrayList<ResultBean> result) {
        this.result = result;
    }

    /**
     * Shares no type with CircleMembersBean.ResultBean, so moving data between the two means
     * copying each property by hand.
     */
    public static class ResultBean {
        private String userId;
        private String nickName;
        private String headImgUrl;
        /**
         * Role and both counts are Strings, so any comparison or sum needs parsing.
         */
        private String memberRole;
        private String noteNum;
        private String fansNum;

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

        public String getMemberRole() {
            return memberRole;
        }

        public void setMemberRole(String memberRole) {
            this.memberRole = memberRole;
        }

        public String getNoteNum() {
            return noteNum;
        }

        public void setNoteNum(String noteNum) {
            this.noteNum = noteNum;
        }

        public String getFansNum() {
            return fansNum;
        }

        public void setFansNum(String fansNum) {
            this.fansNum = fansNum;
        }
    }
}
