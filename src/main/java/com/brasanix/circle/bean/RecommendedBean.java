/*
 * Models one page of a paged list response as plain data: three integer paging counters and a list
 * of item records. Each item record is a flat bag of mostly String fields, a few nested lists, and
 * a nested content object whose only non-field member is a JSON toString. Values go in and out
 * through getter/setter pairs only, with no validation, conversion or derived state, so whatever a
 * caller sets is exactly what later readers get. Each level's toString renders the current state
 * as JSON through fastjson, so it reflects every field reachable through getters at the moment of
 * the call.
 */
package com.brasanix.circle.bean;

import android.text.SpannableString;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.brasanix.customviews.CirclePicView;

import java.util.ArrayList;
import java.util.List;

/**
 * Outer envelope: paging counters sit next to the item list, but nothing here links them; total is
 * not checked against the size of result, and page and limit are not used to slice anything.
 */
public class RecommendedBean {

    /**
     * Primitive paging fields start at 0 and stay 0 unless a setter is called, so a caller
     * dividing total by limit to count pages must guard against a limit of 0, which would throw
     * ArithmeticException in integer division.
     */
    private int page;
    private int limit;
    private int total;
    /**
     * Stays null until setResult is called, so callers iterating the list need a null check, not
     * only an isEmpty check.
     */
    private ArrayList<ResultBean> result;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through this
     * reference changes the bean's own list and every other holder of it.
     */
    public ArrayList<ResultBean> getResult() {
        return result;
    }

    /**
     * Keeps the caller's list by reference; later changes the caller makes to that list show up
     * here, and passing null puts the bean back in its unset state.
     */
    public void setResult(ArrayList<ResultBean> result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Builds a new JSON string from all getters on each call, including the whole result list
        // with every nested item, so the cost grows with the list; calling it per log line or per
        // frame repeats that full walk.
        return JSON.toJSONString(this);
    }

    /**
     * One list item. Apart from the flags and content nested in MainCommentContent, every field is
     * read and written independently; setting one field never updates a related one, for example
     * the String mainCommentContent and the MainCommentContent bean are kept apart.
     */
    public static class ResultBean {
        /**
         * Returns the held list reference directly; edits through it alter this item's own list.
         */
        public List<LinkGoods> getLinkGoods() {
            return linkGoods;
        }

        /**
         * Stores the given list by reference without copying; null clears it.
         */
        public void setLinkGoods(List<LinkGoods> linkGoods) {
            this.linkGoods = linkGoods;
        }

        public String getTbkRelationId() {
            return tbkRelationId;
        }

        public void setTbkRelationId(String tbkRelationId) {
            this.tbkRelationId = tbkRelationId;
        }

        /**
         * The only primitive numeric field of the item, so it reads as 0, not null, when never
         * set; a 0 here cannot be told apart from an unset id.
         */
        private int id;
        /**
         * Yes/no style fields such as this one are Strings, not booleans, so callers must compare
         * text; the bean does not normalize case or spacing, and null means never set, which is a
         * third state alongside the two text values.
         */
        private String isCommunityNote;
        private String content;
        private String mediaType;
        private String communityId;
        private String appUserid;
        private String topicId;
        private String topicName;
        private String position;
        private String isNotice;
        private String noticeName;
        private String noticeType;
        private String setNoticeUserid;
        private String setNoticeTime;
        private String cancelNoticeTime;
        private String mainCommentUserId;
        private String mainCommentCreateTime;
        private String mainCommentUserImgUrl;
        private String mainCommentUserName;
        /**
         * Counters are held as text. Changing one locally, for example a like count of "12"
         * becoming 13 after a tap, means parsing, adding and writing back "13"; Integer.parseInt
         * throws NumberFormatException on null or non-numeric text, so that path needs a guard.
         */
        private String likeCount;
        private String commentCount;
        private String shareCount;
        private String clickCount;
        /**
         * Review data, sensitive-word data and the set/cancel user and time fields below are plain
         * Strings with no parsing, so any date or id format is whatever the setter was given.
         */
        private String checkStatus;
        private String checkUserid;
        private String checkTime;
        private String unpassType;
        private String unpassReason;
        private String isContentWithSensitiveWord;
        private String contentSensitiveWord;
        private String isGood;
        private String setGoodUserid;
        private String setGoodTime;
        private String cancelGoodTime;
        private String isTop;
        private String setTopUserid;
        private String setTopTime;
        private String cancelTopTime;
        private String isTopicTop;
        private String setTopicTopUserid;
        private String setTopicTopTime;
        private String cancelTopicTopTime;
        private String isRecommend;
        private String setRecommendUserid;
        private String setRecommendTime;
        private String cancelRecommendTime;
        private String isHide;
        private String setHideUserid;
        private String setHideTime;
        private String cancelHideTime;
        private String isDelete;
        private String deleteTime;
        private String deleteBy;
        private String sortUpdateTime;
        private String status;
        private String createBy;
        private String updateBy;
        private String createTime;
        private String updateTime;
        private String appUserName;
        private String appUserHeadImg;
        private String communityName;
        private String communityImg;
        private String isFollow;
        private String showTime;
        /**
         * Media entries live here, separate from the picture list further down; setting this list
         * does not rebuild or clear that one, so code that changes one must update the other
         * itself.
         */
        private List<MediaBean> media;
        private String isLike;
        private String likeSrc;

        /**
         * Raw text form of the main comment. It is unrelated in code to mMainCommentContentBean:
         * setting either leaves the other as it was.
         */
        private String mainCommentContent;

        /*--------------------自定义类型-----------------------*/

        @JSONField(serialize = false)
        private boolean isArticle = false;
        /*-----------自定义------------*/
        @JSONField(serialize = false)
        private List<CirclePicView.CirclePicBean> mCirclePicBeans;
        /**
         * Structured main-comment holder; like the other annotated fields it is never filled by
         * any code in this class, only through its setter.
         */
        @JSONField(serialize = false)
        private MainCommentContent mMainCommentContentBean;
        /**
         * List counterpart of topicName; both are kept side by side, and updating one does not
         * touch the other.
         */
        private List<String> topicNames;
        private String questionContent;
        private String answerCount;
        private String goodAnswerNum;
        private String communityMemberNowNum;
        private String communityOwnerName;
        private String isPingCe;
        /**
         * Image list stored as given; a null list and an empty list are different states for
         * callers that check only one of them.
         */
        private List<String> goodAnswerImgList;
        /**
         * Cover dimensions are Strings. A caller computing an aspect ratio must parse both, for
         * example "750" and "500" giving 1.5, and must handle null or "0" height before dividing.
         */
        private String communityCoverImgWidth;
        private String communityCoverImgHeight;
        private String communityCoverImgUrl;
        private String communityDesc;
        private String parentId;
        /**
         * Member image addresses kept as a plain list; order and duplicates are preserved exactly
         * as set.
         */
        private List<String> communityMemberImgArr;
        private String tbkRelationId;
        private List<LinkGoods> linkGoods;

        private String articleCoverImgUrl;
        private String articleTitle;
        private String articleExtractContent;

        private String officialType;

        private String communityOwnerHonor;
        private String ownerLevelImg;

        /**
         * Returns the stored list itself; mutations through it change this item.
         */
        public List<String> getCommunityMemberImgArr() {
            return communityMemberImgArr;
        }

        public void setCommunityMemberImgArr(List<String> communityMemberImgArr) {
            this.communityMemberImgArr = communityMemberImgArr;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getCommunityDesc() {
            return communityDesc;
        }

        public void setCommunityDesc(String communityDesc) {
            this.communityDesc = communityDesc;
        }

        public String getCommunityCoverImgUrl() {
            return communityCoverImgUrl;
        }

        public void setCommunityCoverImgUrl(String communityCoverImgUrl) {
            this.communityCoverImgUrl = communityCoverImgUrl;
        }

        public String getCommunityCoverImgHeight() {
            return communityCoverImgHeight;
        }

        public void setCommunityCoverImgHeight(String communityCoverImgHeight) {
            this.communityCoverImgHeight = communityCoverImgHeight;
        }

        public String getCommunityCoverImgWidth() {
            return communityCoverImgWidth;
        }

        public void setCommunityCoverImgWidth(String communityCoverImgWidth) {
            this.communityCoverImgWidth = communityCoverImgWidth;
        }

        public List<String> getGoodAnswerImgList() {
            return goodAnswerImgList;
        }

        public void setGoodAnswerImgList(List<String> goodAnswerImgList) {
            this.goodAnswerImgList = goodAnswerImgList;
        }

        public String getIsPingCe() {
            return isPingCe;
        }

        public void setIsPingCe(String isPingCe) {
            this.isPingCe = isPingCe;
        }

        public String getCommunityOwnerName() {
            return communityOwnerName;
        }

        public void setCommunityOwnerName(String communityOwnerName) {
            this.communityOwnerName = communityOwnerName;
        }

        public String getCommunityMemberNowNum() {
            return communityMemberNowNum;
        }

        public void setCommunityMemberNowNum(String communityMemberNowNum) {
            this.communityMemberNowNum = communityMemberNowNum;
        }

        public String getGoodAnswerNum() {
            return goodAnswerNum;
        }

        public void setGoodAnswerNum(String goodAnswerNum) {
            this.goodAnswerNum = goodAnswerNum;
        }

        public String getAnswerCount() {
            return answerCount;
        }

        public void setAnswerCount(String answerCount) {
            this.answerCount = answerCount;
        }

        public String getQuestionContent() {
            return questionContent;
        }

        public void setQuestionContent(String questionContent) {
            this.questionContent = questionContent;
        }

        public List<String> getTopicNames() {
            return topicNames;
        }

        public void setTopicNames(List<String> topicNames) {
            this.topicNames = topicNames;
        }

        /**
         * Returns the picture list that only setCirclePicBeans fills; it is null until that setter
         * runs, regardless of what media holds.
         */
        public List<CirclePicView.CirclePicBean> getCirclePicBeans() {
            return mCirclePicBeans;
        }

        /**
         * Keeps the given list by reference, so later edits by the caller are visible through the
         * getter.
         */
        public void setCirclePicBeans(List<CirclePicView.CirclePicBean> circlePicBeans) {
            mCirclePicBeans = circlePicBeans;
        }

        /**
         * The isX/setX pair makes bean tooling see a boolean property named article; the field
         * itself starts false, so an item reads as not-article until this is called with true.
         */
        public void setArticle(boolean article) {
            isArticle = article;
        }

        /**
         * Returns the plain boolean, never null, because the field is primitive.
         */
        public boolean isArticle() {
            return isArticle;
        }

        public String getArticleCoverImgUrl() {
            return articleCoverImgUrl;
        }

        public void setArticleCoverImgUrl(String articleCoverImgUrl) {
            this.articleCoverImgUrl = articleCoverImgUrl;
        }

        public String getArticleTitle() {
            return articleTitle;
        }

        public void setArticleTitle(String articleTitle) {
            this.articleTitle = articleTitle;
        }

        public String getArticleExtractContent() {
            return articleExtractContent;
        }

        public void setArticleExtractContent(String articleExtractContent) {
            this.articleExtractContent = articleExtractContent;
        }

        @Override
        public String toString() {
            // Serializes this item alone through its getters, nested media, goods and comment
            // holder included; nothing is cached, so two calls can differ if setters ran in
            // between.
            return JSON.toJSONString(this);
        }

        public String getCommunityOwnerHonor() {
            return communityOwnerHonor;
        }

        public String getOfficialType() {
            return officialType;
        }

        public void setCommunityOwnerHonor(String communityOwnerHonor) {
            this.communityOwnerHonor = communityOwnerHonor;
        }

        public String getOwnerLevelImg() {
            return ownerLevelImg;
        }

        public void setOwnerLevelImg(String ownerLevelImg) {
            this.ownerLevelImg = ownerLevelImg;
        }

        public void setOfficialType(String officialType) {
            this.officialType = officialType;
        }

        /**
         * Returns 0 when no id was ever set.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIsCommunityNote() {
            return isCommunityNote;
        }

        public void setIsCommunityNote(String isCommunityNote) {
            this.isCommunityNote = isCommunityNote;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getMediaType() {
            return mediaType;
        }

        public void setMediaType(String mediaType) {
            this.mediaType = mediaType;
        }

        public String getCommunityId() {
            return communityId;
        }

        public void setCommunityId(String communityId) {
            this.communityId = communityId;
        }

        public String getAppUserid() {
            return appUserid;
        }

        public void setAppUserid(String appUserid) {
            this.appUserid = appUserid;
        }

        public String getTopicId() {
            return topicId;
        }

        public void setTopicId(String topicId) {
            this.topicId = topicId;
        }

        public String getTopicName() {
            return topicName;
        }

        public void setTopicName(String topicName) {
            this.topicName = topicName;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getIsNotice() {
            return isNotice;
        }

        public void setIsNotice(String isNotice) {
            this.isNotice = isNotice;
        }

        public String getNoticeName() {
            return noticeName;
        }

        public void setNoticeName(String noticeName) {
            this.noticeName = noticeName;
        }

        public String getNoticeType() {
            return noticeType;
        }

        public void setNoticeType(String noticeType) {
            this.noticeType = noticeType;
        }

        public String getSetNoticeUserid() {
            return setNoticeUserid;
        }

        public void setSetNoticeUserid(String setNoticeUserid) {
            this.setNoticeUserid = setNoticeUserid;
        }

        public String getSetNoticeTime() {
            return setNoticeTime;
        }

        public void setSetNoticeTime(String setNoticeTime) {
            this.setNoticeTime = setNoticeTime;
        }

        public String getCancelNoticeTime() {
            return cancelNoticeTime;
        }

        public void setCancelNoticeTime(String cancelNoticeTime) {
            this.cancelNoticeTime = cancelNoticeTime;
        }

        public String getMainCommentUserId() {
            return mainCommentUserId;
        }

        public void setMainCommentUserId(String mainCommentUserId) {
            this.mainCommentUserId = mainCommentUserId;
        }

        public String getMainCommentCreateTime() {
            return mainCommentCreateTime;
        }

        public void setMainCommentCreateTime(String mainCommentCreateTime) {
            this.mainCommentCreateTime = mainCommentCreateTime;
        }

        public String getMainCommentUserImgUrl() {
            return mainCommentUserImgUrl;
        }

        public void setMainCommentUserImgUrl(String mainCommentUserImgUrl) {
            this.mainCommentUserImgUrl = mainCommentUserImgUrl;
        }

        public String getMainCommentUserName() {
            return mainCommentUserName;
        }

        public void setMainCommentUserName(String mainCommentUserName) {
            this.mainCommentUserName = mainCommentUserName;
        }

        /**
         * Returns the count text exactly as stored; callers wanting a number must parse it.
         */
        public String getLikeCount() {
            return likeCount;
        }

        /**
         * Accepts any text, including null or non-numeric values; nothing checks that it is a
         * count.
         */
        public void setLikeCount(String likeCount) {
            this.likeCount = likeCount;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(String commentCount) {
            this.commentCount = commentCount;
        }

        public String getShareCount() {
            return shareCount;
        }

        public void setShareCount(String shareCount) {
            this.shareCount = shareCount;
        }

        public String getClickCount() {
            return clickCount;
        }

        public void setClickCount(String clickCount) {
            this.clickCount = clickCount;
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

        public String getIsContentWithSensitiveWord() {
            return isContentWithSensitiveWord;
        }

        public void setIsContentWithSensitiveWord(String isContentWithSensitiveWord) {
            this.isContentWithSensitiveWord = isContentWithSensitiveWord;
        }

        public String getContentSensitiveWord() {
            return contentSensitiveWord;
        }

        public void setContentSensitiveWord(String contentSensitiveWord) {
            this.contentSensitiveWord = contentSensitiveWord;
        }

        public String getIsGood() {
            return isGood;
        }

        public void setIsGood(String isGood) {
            this.isGood = isGood;
        }

        public String getSetGoodUserid() {
            return setGoodUserid;
        }

        public void setSetGoodUserid(String setGoodUserid) {
            this.setGoodUserid = setGoodUserid;
        }

        public String getSetGoodTime() {
            return setGoodTime;
        }

        public void setSetGoodTime(String setGoodTime) {
            this.setGoodTime = setGoodTime;
        }

        public String getCancelGoodTime() {
            return cancelGoodTime;
        }

        public void setCancelGoodTime(String cancelGoodTime) {
            this.cancelGoodTime = cancelGoodTime;
        }

        public String getIsTop() {
            return isTop;
        }

        public void setIsTop(String isTop) {
            this.isTop = isTop;
        }

        public String getSetTopUserid() {
            return setTopUserid;
        }

        public void setSetTopUserid(String setTopUserid) {
            this.setTopUserid = setTopUserid;
        }

        public String getSetTopTime() {
            return setTopTime;
        }

        public void setSetTopTime(String setTopTime) {
            this.setTopTime = setTopTime;
        }

        public String getCancelTopTime() {
            return cancelTopTime;
        }

        public void setCancelTopTime(String cancelTopTime) {
            this.cancelTopTime = cancelTopTime;
        }

        public String getIsTopicTop() {
            return isTopicTop;
        }

        public void setIsTopicTop(String isTopicTop) {
            this.isTopicTop = isTopicTop;
        }

        public String getSetTopicTopUserid() {
            return setTopicTopUserid;
        }

        public void setSetTopicTopUserid(String setTopicTopUserid) {
            this.setTopicTopUserid = setTopicTopUserid;
        }

        public String getSetTopicTopTime() {
            return setTopicTopTime;
        }

        public void setSetTopicTopTime(String setTopicTopTime) {
            this.setTopicTopTime = setTopicTopTime;
        }

        public String getCancelTopicTopTime() {
            return cancelTopicTopTime;
        }

        public void setCancelTopicTopTime(String cancelTopicTopTime) {
            this.cancelTopicTopTime = cancelTopicTopTime;
        }

        public String getIsRecommend() {
            return isRecommend;
        }

        public void setIsRecommend(String isRecommend) {
            this.isRecommend = isRecommend;
        }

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

        public String getIsHide() {
            return isHide;
        }

        public void setIsHide(String isHide) {
            this.isHide = isHide;
        }

        public String getSetHideUserid() {
            return setHideUserid;
        }

        public void setSetHideUserid(String setHideUserid) {
            this.setHideUserid = setHideUserid;
        }

        public String getSetHideTime() {
            return setHideTime;
        }

        public void setSetHideTime(String setHideTime) {
            this.setHideTime = setHideTime;
        }

        public String getCancelHideTime() {
            return cancelHideTime;
        }

        public void setCancelHideTime(String cancelHideTime) {
            this.cancelHideTime = cancelHideTime;
        }

        public String getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(String isDelete) {
            this.isDelete = isDelete;
        }

        public String getDeleteTime() {
            return deleteTime;
        }

        public void setDeleteTime(String deleteTime) {
            this.deleteTime = deleteTime;
        }

        public String getDeleteBy() {
            return deleteBy;
        }

        public void setDeleteBy(String deleteBy) {
            this.deleteBy = deleteBy;
        }

        public String getSortUpdateTime() {
            return sortUpdateTime;
        }

        public void setSortUpdateTime(String sortUpdateTime) {
            this.sortUpdateTime = sortUpdateTime;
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

        public String getAppUserName() {
            return appUserName;
        }

        public void setAppUserName(String appUserName) {
            this.appUserName = appUserName;
        }

        public String getAppUserHeadImg() {
            return appUserHeadImg;
        }

        public void setAppUserHeadImg(String appUserHeadImg) {
            this.appUserHeadImg = appUserHeadImg;
        }

        public String getCommunityName() {
            return communityName;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public String getCommunityImg() {
            return communityImg;
        }

        public void setCommunityImg(String communityImg) {
            this.communityImg = communityImg;
        }

        public String getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(String isFollow) {
            this.isFollow = isFollow;
        }

        public String getShowTime() {
            return showTime;
        }

        public void setShowTime(String showTime) {
            this.showTime = showTime;
        }

        public String getIsLike() {
            return isLike;
        }

        public void setIsLike(String isLike) {
            this.isLike = isLike;
        }

        public String getLikeSrc() {
            return likeSrc;
        }

        public void setLikeSrc(String likeSrc) {
            this.likeSrc = likeSrc;
        }

        /**
         * Returns the raw string form; it is not derived from the bean returned by
         * getMainCommentContentBean.
         */
        public String getMainCommentContent() {
            return mainCommentContent;
        }

        public void setMainCommentContent(String mainCommentContent) {
            this.mainCommentContent = mainCommentContent;
        }

        /**
         * Returns only what setMainCommentContentBean stored; it is never built from
         * mainCommentContent here, so it is null unless a caller set it.
         */
        public MainCommentContent getMainCommentContentBean() {
            return mMainCommentContentBean;
        }

        /**
         * Stores the holder by reference; changes made later to that object, such as setting its
         * spannable text, are visible through this item.
         */
        public void setMainCommentContentBean(MainCommentContent mainCommentContentBean) {
            mMainCommentContentBean = mainCommentContentBean;
        }

        /**
         * Returns the stored media list reference; edits through it change this item.
         */
        public List<MediaBean> getMedia() {
            return media;
        }

        /**
         * Stores the list as given; does not touch the separate picture list.
         */
        public void setMedia(List<MediaBean> media) {
            this.media = media;
        }

        /**
         * Main-comment holder pairing plain text and an image address with a styled copy of the
         * text; the three are independent, so setting content does not rebuild the spannable.
         */
        public static class MainCommentContent {
            private String content;
            private String imageUrl;
            /**
             * Android styled text kept next to content. It is only set through setSpannableString,
             * so it can go out of step with content if one is changed without the other.
             */
            private SpannableString mSpannableString;

            public String getContent() {
                return content;
            }

            public String getImageUrl() {
                return imageUrl;
            }


            /**
             * Returns null until setSpannableString is called; a view binding this must fall back
             * to content or skip it.
             */
            public SpannableString getSpannableString() {
                return mSpannableString;
            }

            /**
             * Stores the styled text by reference without copying or checking it against content.
             */
            public void setSpannableString(SpannableString spannableString) {
                mSpannableString = spannableString;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            @Override
            public String toString() {
                // Renders this holder as JSON through its getters, so the styled-text getter is
                // included in the walk along with content and imageUrl.
                return JSON.toJSONString(this);
            }
        }


    }
}
