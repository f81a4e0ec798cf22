/*
 * Wraps a circle's detail record in a single result object. ResultBean adds its fields on top of
 * those it inherits from CircleBaseBean and holds them without logic: each getter returns the
 * stored value or reference and each setter replaces it. Flags, counts and dates are all kept as
 * strings, so nothing here parses, validates or defaults them, and every one stays null until set.
 */
package com.brasanix.circle.bean;

import java.util.List;

/**
 * A circle's details as its own pages show them.
 */
public class CommunityInfoBean {
    /**
     * Null until setResult runs; getResult returns it without a check, so callers reading nested
     * fields must test it first.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Inherits whatever CircleBaseBean declares, so a ResultBean can be passed where that type is
     * expected, carrying these extra fields along.
     */
    public static class ResultBean extends CircleBaseBean {
        private String appUserid;
        private String communityDesc;
        /**
         * Image fields are separate strings stored as given, and nothing here falls back from one
         * to another when one is null.
         */
        private String mainImgUrl;
        private String coverImgUrl;
        private String communityImg;
        /**
         * A member count held as text; arithmetic or comparison needs parsing first, and
         * non-numeric text makes Integer.parseInt throw NumberFormatException.
         */
        private String communityMemberNowNum;
        /**
         * List of image address strings; its length is not tied to communityMemberNowNum, so the
         * two can disagree.
         */
        private java.util.ArrayList<String> memberImgArr;
        /**
         * Held as text exactly as set; no date parsing or format check happens here.
         */
        private String createDay;
        private String interestId;
        private String interestName;
        /**
         * Role and membership flags are strings, not booleans, so callers must compare their text;
         * none of them has a default or is checked against the others.
         */
        private String roleType;
        private String isMember;
        private String isOfficial;
        private String isWeChatGroup;
        private String communityJoin;
        private String joinCommunityType;
        private String contentAuthor;
        /**
         * An id string for a group, stored apart from the hiGroup and wxGroup fields; nothing here
         * links it to either set.
         */
        private String communityGroupImId;
        /**
         * Two parallel sets of group details, hiGroup and wxGroup, each with a name, head image
         * and member count as strings; isWeChatGroup is not consulted by any of them, so choosing
         * which set to show is left to the caller.
         */
        private String hiGroupName;
        private String hiGroupHeadImg;
        private String hiGroupMemberNum;
        private String wxGroupName;
        private String wxGroupHeadImg;
        private String wxGroupMemberNum;
        /**
         * Notice and new-activity flags are strings kept as set; nothing here clears them after
         * they are read, so they stay as received until a setter replaces them.
         */
        private String newNoteNotice;
        private String newMemberNotice;
        private String newGroupMemberNotice;
        private String haveNewApply;
        private String haveNewMember;



        public String getAppUserid() {
            return appUserid;
        }

        public void setAppUserid(String appUserid) {
            this.appUserid = appUserid;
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

        public String getCoverImgUrl() {
            return coverImgUrl;
        }

        public void setCoverImgUrl(String coverImgUrl) {
            this.coverImgUrl = coverImgUrl;
        }

        public String getCommunityImg() {
            return communityImg;
        }

        public void setCommunityImg(String communityImg) {
            this.communityImg = communityImg;
        }

        public String getCommunityMemberNowNum() {
            return communityMemberNowNum;
        }

        public void setCommunityMemberNowNum(String communityMemberNowNum) {
            this.communityMemberNowNum = communityMemberNowNum;
        }

        /**
         * Returns the stored list itself, not a copy, so edits through it change this bean.
         */
        public java.util.ArrayList<String> getMemberImgArr() {
            return memberImgArr;
        }

        public void setMemberImgArr(java.util.ArrayList<String> memberImgArr) {
            this.memberImgArr = memberImgArr;
        }

        public String getCreateDay() {
            return createDay;
        }

        public void setCreateDay(String createDay) {
            this.createDay = createDay;
        }

        public String getInterestId() {
            return interestId;
        }

        public void setInterestId(String interestId) {
            this.interestId = interestId;
        }

        public String getInterestName() {
            return interestName;
        }

        public void setInterestName(String interestName) {
            this.interestName = interestName;
        }

        /**
         * Returned as stored; no check ties roleType to isMember, so the two may disagree.
         */
        public String getRoleType() {
            return roleType;
        }

        public void setRoleType(String roleType) {
            this.roleType = roleType;
        }

        public String getIsMember() {
            return isMember;
        }

        public void setIsMember(String isMember) {
            this.isMember = isMember;
        }

        public String getIsOfficial() {
            return isOfficial;
        }

        public void setIsOfficial(String isOfficial) {
            this.isOfficial = isOfficial;
        }

        public String getIsWeChatGroup() {
            return isWeChatGroup;
        }

        public void setIsWeChatGroup(String isWeChatGroup) {
            this.isWeChatGroup = isWeChatGroup;
        }

        /**
         * communityJoin and joinCommunityType are two independent strings, and setting one leaves
         * the other untouched.
         */
        public String getCommunityJoin() {
            return communityJoin;
        }

        public void setCommunityJoin(String communityJoin) {
            this.communityJoin = communityJoin;
        }

        public String getJoinCommunityType() {
            return joinCommunityType;
        }

        public void setJoinCommunityType(String joinCommunityType) {
            this.joinCommunityType = joinCommunityType;
        }

        public String getContentAuthor() {
            return contentAuthor;
        }

        public void setContentAuthor(String contentAuthor) {
            this.contentAuthor = contentAuthor;
        }

        public String getCommunityGroupImId() {
            return communityGroupImId;
        }

        public void setCommunityGroupImId(String communityGroupImId) {
            this.communityGroupImId = communityGroupImId;
        }

        public String getHiGroupName() {
            return hiGroupName;
        }

        public void setHiGroupName(String hiGroupName) {
            this.hiGroupName = hiGroupName;
        }

        public String getHiGroupHeadImg() {
            return hiGroupHeadImg;
        }

        public void setHiGroupHeadImg(String hiGroupHeadImg) {
            this.hiGroupHeadImg = hiGroupHeadImg;
        }

        public String getHiGroupMemberNum() {
            return hiGroupMemberNum;
        }

        public void setHiGroupMemberNum(String hiGroupMemberNum) {
            this.hiGroupMemberNum = hiGroupMemberNum;
        }

        public String getWxGroupName() {
            return wxGroupName;
        }

        public void setWxGroupName(String wxGroupName) {
            this.wxGroupName = wxGroupName;
        }

        public String getWxGroupHeadImg() {
            return wxGroupHeadImg;
        }

        public void setWxGroupHeadImg(String wxGroupHeadImg) {
            this.wxGroupHeadImg = wxGroupHeadImg;
        }

        public String getWxGroupMemberNum() {
            return wxGroupMemberNum;
        }

        public void setWxGroupMemberNum(String wxGroupMemberNum) {
            this.wxGroupMemberNum = wxGroupMemberNum;
        }

        public String getNewNoteNotice() {
            return newNoteNotice;
        }

        public void setNewNoteNotice(String newNoteNotice) {
            this.newNoteNotice = newNoteNotice;
        }

        public String getNewMemberNotice() {
            return newMemberNotice;
        }

        public void setNewMemberNotice(String newMemberNotice) {
            this.newMemberNotice = newMemberNotice;
        }

        public String getNewGroupMemberNotice() {
            return newGroupMemberNotice;
        }

        public void setNewGroupMemberNotice(String newGroupMemberNotice) {
            this.newGroupMemberNotice = newGroupMemberNotice;
        }

        public String getHaveNewApply() {
            return haveNewApply;
        }

        public void setHaveNewApply(String haveNewApply) {
            this.haveNewApply = haveNewApply;
        }

        public String getHaveNewMember() {
            return haveNewMember;
        }

        public void setHaveNewMember(String haveNewMember) {
            this.haveNewMember = haveNewMember;
        }
    }
}
