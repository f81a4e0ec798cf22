/*
 * Carries a list of join applications, each a flat record of the applicant, the circle applied to
 * and how the application was decided. Values pass through the getters unchanged; no validation or
 * conversion happens here.
 */
package com.brasanix.circle.bean;

import java.util.List;

/**
 * The applications to join a circle.
 */
public class CircleApplyBean {
    /**
     * Null until set; callers must treat an absent list apart from an empty one.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String id;
        private String userId;
        private String nickname;
        private String headUrl;
        /**
         * Note and fan counts are Strings, so sorting or adding them needs parsing first.
         */
        private String noteNum;
        private String fansNum;
        private String applyReason;
        /**
         * The only int field in the record, so it reads 0 when no value was set.
         */
        private int applyStatus;
        private String communityId;
        /**
         * Kept beside applyReason; nothing here requires it to be set, or empty, for any status.
         */
        private String refuseReason;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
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

        public String getApplyReason() {
            return applyReason;
        }

        public void setApplyReason(String applyReason) {
            this.applyReason = applyReason;
        }

        public int getApplyStatus() {
            return applyStatus;
        }

        public void setApplyStatus(int applyStatus) {
            this.applyStatus = applyStatus;
        }

        public String getCommunityId() {
            return communityId;
        }

        public void setCommunityId(String communityId) {
            this.communityId = communityId;
        }

        public String getRefuseReason() {
            return refuseReason;
        }

        public void setRefuseReason(String refuseReason) {
            this.refuseReason = refuseReason;
        }
    }
}
