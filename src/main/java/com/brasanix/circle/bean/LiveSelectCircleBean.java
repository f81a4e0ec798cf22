/*
 * Holds one community record in a result field. The record's fields come as text or int, and a
 * local selection flag is added on top. Both classes implement Serializable, and every field is a
 * String, int or boolean, so a whole bean can go through Java serialization. ResultBean is an
 * inner, non-static class, so it can only be created through an enclosing LiveSelectCircleBean, as
 * in outer.new ResultBean(). Apart from the selection flag, every member is a plain getter/setter
 * pair with no checks.
 */
package com.brasanix.circle.bean;

import java.io.Serializable;

/**
 * ****************************************************************
 * 描述 ： 直播选择的圈子
 * ****************************************************************
 */
public class LiveSelectCircleBean implements Serializable{

    /**
     * A single record, not a list; it stays null until setResult is called.
     */
    private ResultBean result;

    /**
     * Returns the held record itself, so a setSelect call on it changes the state seen by every
     * holder of this bean.
     */
    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Neither class declares a serialVersionUID, so the runtime derives one from the class shape.
     * Adding, removing or retyping a field changes that value, and bytes serialized before such a
     * change then fail to deserialize.
     */
    public class ResultBean implements Serializable{
        /**
         * One of only three int data fields, with newDynamicNum and newMemberNum; these read 0
         * when unset, while every other data field is a String that reads null.
         */
        private int id;
        private String communityName;
        private String mainImgUrl;
        private String coverImgUrl;
        /**
         * Width and height are text here, so sizing code must parse both and handle null or
         * non-numeric values before computing an aspect ratio.
         */
        private String coverImgWidth;
        private String coverImgHeight;
        private String communityDesc;
        /**
         * isPublic and the other is-prefixed server fields up to isDealwith, as well as the have-
         * and notice fields, are Strings, not booleans. Checks on them compare text with equals
         * and must treat null as its own case.
         */
        private String isPublic;
        private String isOfficial;
        private String isIllegal;
        private String appUserid;
        private String globalUid;
        private String isNeedApply;
        private String communityGroupImExist;
        private String communityGroupImId;
        private String communityGroupImMemberMaxNum;
        private String communityGroupImMemberNowNum;
        /**
         * This count, communityArticleNowNum, shareCount and viewCount are Strings, so comparing
         * them as text misorders values: "100" sorts before "99".
         */
        private String communityMemberNowNum;
        private String communityArticleNowNum;
        private String assistantWechatNo;
        /**
         * Nothing here ties checkStatus to checkUserid, checkTime, unpassType or unpassReason;
         * each is set and read on its own, so a record can carry a reason next to any status.
         */
        private String checkStatus;
        private String checkUserid;
        private String checkTime;
        private String unpassType;
        private String unpassReason;
        private String shareCount;
        private String viewCount;
        private String status;
        private String createBy;
        private String updateBy;
        private String createTime;
        private String updateTime;
        private String interestId;
        private String isRecommend;
        private String hot;
        /**
         * Because this field's name begins with set, its setter is setSetRecommendUserid; the bean
         * property keeps the name setRecommendUserid.
         */
        private String setRecommendUserid;
        private String setRecommendTime;
        private String cancelRecommendTime;
        private String joinCommunityType;
        private String contentAuthor;
        private String newMemberNotice;
        private String newNoteNotice;
        private String newGroupMemberNotice;
        private String communityJoin;
        private String isDealwith;
        private String haveNewApply;
        private String haveNewMember;
        private String recentNoteTime;
        private String interestName;
        private String createDay;
        private int newDynamicNum;
        private int newMemberNum;
      /**
       * Unlike the other fields, this one is a boolean that defaults to false, with accessors
       * isSelect and setSelect. JavaBeans-style tools therefore see a property named select, not
       * isSelect.
       */
      private boolean isSelect;

        /**
         * Reports only this record's flag; selecting one record does not clear others, so any
         * single-choice rule has to come from the code that calls setSelect.
         */
        public boolean isSelect() {
            return isSelect;
        }

        /**
         * The parameter is named select, so the field can be assigned without this. because the
         * two names differ.
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * Returns 0 both for a record whose id is 0 and for one never given an id.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCommunityName() {
            return communityName;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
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

        public String getCoverImgWidth() {
            return coverImgWidth;
        }

        public void setCoverImgWidth(String coverImgWidth) {
            this.coverImgWidth = coverImgWidth;
        }

        public String getCoverImgHeight() {
            return coverImgHeight;
        }

        public void setCoverImgHeight(String coverImgHeight) {
            this.coverImgHeight = coverImgHeight;
        }

        public String getCommunityDesc() {
            return communityDesc;
        }

        public void setCommunityDesc(String communityDesc) {
            this.communityDesc = communityDesc;
        }

        public String getIsPublic() {
            return isPublic;
        }

        public void setIsPublic(String isPublic) {
            this.isPublic = isPublic;
        }

        public String getIsOfficial() {
            return isOfficial;
        }

        public void setIsOfficial(String isOfficial) {
            this.isOfficial = isOfficial;
        }

        public String getIsIllegal() {
            return isIllegal;
        }

        public void setIsIllegal(String isIllegal) {
            this.isIllegal = isIllegal;
        }

        public String getAppUserid() {
            return appUserid;
        }

        public void setAppUserid(String appUserid) {
            this.appUserid = appUserid;
        }

        public String getGlobalUid() {
            return globalUid;
        }

        public void setGlobalUid(String globalUid) {
            this.globalUid = globalUid;
        }

        public String getIsNeedApply() {
            return isNeedApply;
        }

        public void setIsNeedApply(String isNeedApply) {
            this.isNeedApply = isNeedApply;
        }

        public String getCommunityGroupImExist() {
            return communityGroupImExist;
        }

        public void setCommunityGroupImExist(String communityGroupImExist) {
            this.communityGroupImExist = communityGroupImExist;
        }

        public String getCommunityGroupImId() {
            return communityGroupImId;
        }

        public void setCommunityGroupImId(String communityGroupImId) {
            this.communityGroupImId = communityGroupImId;
        }

        public String getCommunityGroupImMemberMaxNum() {
            return communityGroupImMemberMaxNum;
        }

        public void setCommunityGroupImMemberMaxNum(String communityGroupImMemberMaxNum) {
            this.communityGroupImMemberMaxNum = communityGroupImMemberMaxNum;
        }

        public String getCommunityGroupImMemberNowNum() {
            return communityGroupImMemberNowNum;
        }

        public void setCommunityGroupImMemberNowNum(String communityGroupImMemberNowNum) {
            this.communityGroupImMemberNowNum = communityGroupImMemberNowNum;
        }

        public String getCommunityMemberNowNum() {
            return communityMemberNowNum;
        }

        public void setCommunityMemberNowNum(String communityMemberNowNum) {
            this.communityMemberNowNum = communityMemberNowNum;
        }

        public String getCommunityArticleNowNum() {
            return communityArticleNowNum;
        }

        public void setCommunityArticleNowNum(String communityArticleNowNum) {
            this.communityArticleNowNum = communityArticleNowNum;
        }

        public String getAssistantWechatNo() {
            return assistantWechatNo;
        }

        public void setAssistantWechatNo(String assistantWechatNo) {
            this.assistantWechatNo = assistantWechatNo;
        }

        public String getCheckStatus() {
            return checkStatus;
        }

        public void setCheckStatus(String checkStatus) {
            this.checkStatus = checkStatus;
        }

        public String getCheckUserid() {
            return checkUserid;
        }

        public void setCheckUserid(String checkUserid) {
            this.checkUserid = checkUserid;
        }

        public String getCheckTime() {
            return checkTime;
        }

        public void setCheckTime(String checkTime) {
            this.checkTime = checkTime;
        }

        public String getUnpassType() {
            return unpassType;
        }

        public void setUnpassType(String unpassType) {
            this.unpassType = unpassType;
        }

        public String getUnpassReason() {
            return unpassReason;
        }

        public void setUnpassReason(String unpassReason) {
            this.unpassReason = unpassReason;
        }

        public String getShareCount() {
            return shareCount;
        }

        public void setShareCount(String shareCount) {
            this.shareCount = shareCount;
        }

        public String getViewCount() {
            return viewCount;
        }

        public void setViewCount(String viewCount) {
            this.viewCount = viewCount;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getInterestId() {
            return interestId;
        }

        public void setInterestId(String interestId) {
            this.interestId = interestId;
        }

        public String getIsRecommend() {
            return isRecommend;
        }

        public void setIsRecommend(String isRecommend) {
            this.isRecommend = isRecommend;
        }

        public String getHot() {
            return hot;
        }

        public void setHot(String hot) {
            this.hot = hot;
        }

        /**
         * Returns the text as stored; it has no link to isRecommend or the recommend time fields,
         * which are kept separately.
         */
        public String getSetRecommendUserid() {
            return setRecommendUserid;
        }

        public void setSetRecommendUserid(String setRecommendUserid) {
            this.setRecommendUserid = setRecommendUserid;
        }

        public String getSetRecommendTime() {
            return setRecommendTime;
        }

        public void setSetRecommendTime(String setRecommendTime) {
            this.setRecommendTime = setRecommendTime;
        }

        public String getCancelRecommendTime() {
            return cancelRecommendTime;
        }

        public void setCancelRecommendTime(String cancelRecommendTime) {
            this.cancelRecommendTime = cancelRecommendTime;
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

        public String getNewMemberNotice() {
            return newMemberNotice;
        }

        public void setNewMemberNotice(String newMemberNotice) {
            this.newMemberNotice = newMemberNotice;
        }

        public String getNewNoteNotice() {
            return newNoteNotice;
        }

        public void setNewNoteNotice(String newNoteNotice) {
            this.newNoteNotice = newNoteNotice;
        }

        public String getNewGroupMemberNotice() {
            return newGroupMemberNotice;
        }

        public void setNewGroupMemberNotice(String newGroupMemberNotice) {
            this.newGroupMemberNotice = newGroupMemberNotice;
        }

        public String getCommunityJoin() {
            return communityJoin;
        }

        public void setCommunityJoin(String communityJoin) {
            this.communityJoin = communityJoin;
        }

        public String getIsDealwith() {
            return isDealwith;
        }

        public void setIsDealwith(String isDealwith) {
            this.isDealwith = isDealwith;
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

        public String getRecentNoteTime() {
            return recentNoteTime;
        }

        public void setRecentNoteTime(String recentNoteTime) {
            this.recentNoteTime = recentNoteTime;
        }

        public String getInterestName() {
            return interestName;
        }

        public void setInterestName(String interestName) {
            this.interestName = interestName;
        }

        public String getCreateDay() {
            return createDay;
        }

        public void setCreateDay(String createDay) {
            this.createDay = createDay;
        }

        /**
         * Returns 0 both when there are no new items and when the count was never set.
         */
        public int getNewDynamicNum() {
            return newDynamicNum;
        }

        public void setNewDynamicNum(int newDynamicNum) {
            this.newDynamicNum = newDynamicNum;
        }

        public int getNewMemberNum() {
            return newMemberNum;
        }

        /**
         * Accepts any int, including negatives; nothing limits the range.
         */
        public void setNewMemberNum(int newMemberNum) {
            this.newMemberNum = newMemberNum;
        }
    }
}
