/*
 * Data holder for a community record wrapped in a result field, with counts and notice values
 * typed as int and names, descriptions and the image URL as Strings. Unlike the String-only answer
 * bean, the numeric fields here read as 0 when the JSON leaves them out, so 0 cannot be told apart
 * from a missing value.
 */
package com.brasanix.circle.bean;

public class CircleManagerBean {

    /**
     * Null until assigned, so callers check it before reading its fields.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested so it can be created without an outer instance; the getters are ordered
     * differently from the fields, which does not matter for JSON mapping because properties are
     * matched by name.
     */
    public static class ResultBean {

        /**
         * Holds an int, so any id read from JSON must fit in the int range.
         */
        private int id;
        private String appUserid;
        private String communityName;
        private int communityMemberNowNum;
        private String communityDesc;
        private String joinCommunityType;
        /**
         * These int values read as 0 whenever the JSON omits them, so a check like
         * getHaveNewApply() > 0 treats a missing value the same as none.
         */
        private int communityJoin;
        private int newMemberNotice;
        private int newNoteNotice;
        private int haveNewApply;
        private int haveNewMember;
        private int newGroupMemberNotice;
        /**
         * Unlike the int fields, mainImgUrl and the other String fields stay null when absent.
         */
        private String mainImgUrl;
        private int contentAuthor;

        public int getContentAuthor() {
            return contentAuthor;
        }

        public void setContentAuthor(int contentAuthor) {
            this.contentAuthor = contentAuthor;
        }

        public int getHaveNewApply() {
            return haveNewApply;
        }

        public void setHaveNewApply(int haveNewApply) {
            this.haveNewApply = haveNewApply;
        }

        public int getNewNoteNotice() {
            return newNoteNotice;
        }

        public void setNewNoteNotice(int newNoteNotice) {
            this.newNoteNotice = newNoteNotice;
        }

        public int getNewMemberNotice() {
            return newMemberNotice;
        }

        public void setNewMemberNotice(int newMemberNotice) {
            this.newMemberNotice = newMemberNotice;
        }

        public String getJoinCommunityType() {
            return joinCommunityType;
        }

        public void setJoinCommunityType(String joinCommunityType) {
            this.joinCommunityType = joinCommunityType;
        }

        public int getCommunityMemberNowNum() {
            return communityMemberNowNum;
        }

        public void setCommunityMemberNowNum(int communityMemberNowNum) {
            this.communityMemberNowNum = communityMemberNowNum;
        }

        public int getNewGroupMemberNotice() {
            return newGroupMemberNotice;
        }

        public void setNewGroupMemberNotice(int newGroupMemberNotice) {
            this.newGroupMemberNotice = newGroupMemberNotice;
        }

        public String getCommunityDesc() {
            return communityDesc;
        }

        public void setCommunityDesc(String communityDesc) {
            this.communityDesc = communityDesc;
        }

        public String getMainImgUrl() {
            return mainImgUrl;
        }

        public void setMainImgUrl(String mainImgUrl) {
            this.mainImgUrl = mainImgUrl;
        }

        public int getHaveNewMember() {
            return haveNewMember;
        }

        public void setHaveNewMember(int haveNewMember) {
            this.haveNewMember = haveNewMember;
        }

        public String getCommunityName() {
            return communityName;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAppUserid() {
            return appUserid;
        }

        public void setAppUserid(String appUserid) {
            this.appUserid = appUserid;
        }

        public int getCommunityJoin() {
            return communityJoin;
        }

        public void setCommunityJoin(int communityJoin) {
            this.communityJoin = communityJoin;
        }
    }
}
