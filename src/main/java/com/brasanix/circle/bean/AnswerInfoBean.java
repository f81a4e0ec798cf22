/*
 * Data holder for one answer record, shaped for fastjson: the outer bean wraps a single
 * ResultBean, which carries the record's text, counters, moderation and pinning fields plus a list
 * of MediaBean entries with their tags. Each level's toString turns itself back into JSON with
 * JSON.toJSONString, so printing the outer bean shows the whole nested tree. Almost every scalar
 * is a String, so callers parse numbers and compare flag values as text.
 */
package com.brasanix.circle.bean;

import com.alibaba.fastjson.JSON;
import com.brasanix.customviews.bean.TagBean;

import java.util.List;

public class AnswerInfoBean {

    /**
     * Null until set or filled from JSON, and getResult hands it back as is, so callers check for
     * null before reading its fields.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * Replaces the whole record; after passing null, toString prints {} because fastjson leaves
     * null fields out by default.
     */
    public void setResult(ResultBean result) {
        this.result = result;
    }
    /**
     * Output follows the public getters rather than a hand-written field list, so a field shows up
     * here once it has a getter.
     */
    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }

    /**
     * Static nested so the parser can create it on its own with the no-argument constructor,
     * without an enclosing AnswerInfoBean.
     */
    public static class ResultBean {

        /**
         * Identifiers are Strings, so comparing two of them needs equals rather than ==.
         */
        private String id;
        private String parentId;
        private String content;
        private String mediaType;
        private String communityId;
        /**
         * This and the other counts below, such as likeCount and commentCount, are text;
         * arithmetic needs parsing first, e.g. Integer.parseInt("12") + 1 gives 13, while a null
         * or non-numeric value throws.
         */
        private String answerCount;
        private String appUserid;
        private String topicId;
        private String topicName;
        private String position;
        /**
         * Flag fields such as isNotice, isGood, isTop and isHide are Strings, so tests compare
         * text with equals and must allow for null when the JSON omits them.
         */
        private String isNotice;
        private String noticeName;
        private String noticeType;
        private String setNoticeUserid;
        /**
         * Time fields here and below are kept exactly as supplied with no parsing, so ordering two
         * of them means parsing them first.
         */
        private String setNoticeTime;
        private String cancelNoticeTime;
        private String likeCount;
        private String realLikeCount;
        private String commentCount;
        private String shareCount;
        private String clickCount;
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
        private String isHomeTop;
        private String setHomeTopUserid;
        private String setHomeTopTime;
        private String cancelHomeTopTime;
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
        private String mainCommentId;
        private String status;
        private String createBy;
        private String updateBy;
        private String createTime;
        private String updateTime;
        private String isExistTag;
        private String reportStatus;
        private String isDealwith;
        private String hot;
        /**
         * URL fields are plain Strings with no format check.
         */
        private String articleCoverImgUrl;
        private String articleTitle;
        private String articleExtractContent;
        private String categoryId;
        private String appUserName;
        private String appUserHeadImg;
        private String likeSrc;
        private String officialType;
        private String communityOwnerHonor;
        private String ownerLevelImg;
        private String isCommunityNote;
        private String questionContent;
        private String sqlfield;
        /**
         * Null when the JSON has no media array; setMedia stores the given list by reference, not
         * as a copy.
         */
        private List<MediaBean> media;
        /**
         * Declared with a wildcard, so the element type is not fixed and readers must check or
         * cast each element.
         */
        private List<?> extractMedia;

        public String getId() {
            return id;
        }

        /**
         * Setters here and below store the argument as given with no validation, so null or empty
         * text is kept and read back unchanged.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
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

        public String getAnswerCount() {
            return answerCount;
        }

        public void setAnswerCount(String answerCount) {
            this.answerCount = answerCount;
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

        public String getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(String likeCount) {
            this.likeCount = likeCount;
        }

        public String getRealLikeCount() {
            return realLikeCount;
        }

        public void setRealLikeCount(String realLikeCount) {
            this.realLikeCount = realLikeCount;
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

        public String getIsHomeTop() {
            return isHomeTop;
        }

        public void setIsHomeTop(String isHomeTop) {
            this.isHomeTop = isHomeTop;
        }

        public String getSetHomeTopUserid() {
            return setHomeTopUserid;
        }

        public void setSetHomeTopUserid(String setHomeTopUserid) {
            this.setHomeTopUserid = setHomeTopUserid;
        }

        public String getSetHomeTopTime() {
            return setHomeTopTime;
        }

        public void setSetHomeTopTime(String setHomeTopTime) {
            this.setHomeTopTime = setHomeTopTime;
        }

        public String getCancelHomeTopTime() {
            return cancelHomeTopTime;
        }

        public void setCancelHomeTopTime(String cancelHomeTopTime) {
            this.cancelHomeTopTime = cancelHomeTopTime;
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

        public String getMainCommentId() {
            return mainCommentId;
        }

        public void setMainCommentId(String mainCommentId) {
            this.mainCommentId = mainCommentId;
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

        public String getIsExistTag() {
            return isExistTag;
        }

        public void setIsExistTag(String isExistTag) {
            this.isExistTag = isExistTag;
        }

        public String getReportStatus() {
            return reportStatus;
        }

        public void setReportStatus(String reportStatus) {
            this.reportStatus = reportStatus;
        }

        public String getIsDealwith() {
            return isDealwith;
        }

        public void setIsDealwith(String isDealwith) {
            this.isDealwith = isDealwith;
        }

        public String getHot() {
            return hot;
        }

        public void setHot(String hot) {
            this.hot = hot;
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

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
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

        public String getLikeSrc() {
            return likeSrc;
        }

        public void setLikeSrc(String likeSrc) {
            this.likeSrc = likeSrc;
        }

        public String getOfficialType() {
            return officialType;
        }

        public void setOfficialType(String officialType) {
            this.officialType = officialType;
        }

        public String getCommunityOwnerHonor() {
            return communityOwnerHonor;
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

        public String getIsCommunityNote() {
            return isCommunityNote;
        }

        public void setIsCommunityNote(String isCommunityNote) {
            this.isCommunityNote = isCommunityNote;
        }

        public String getQuestionContent() {
            return questionContent;
        }

        public void setQuestionContent(String questionContent) {
            this.questionContent = questionContent;
        }

        public String getSqlfield() {
            return sqlfield;
        }

        public void setSqlfield(String sqlfield) {
            this.sqlfield = sqlfield;
        }

        /**
         * Returns the stored list itself, so adding or removing items through it changes this
         * bean.
         */
        public List<MediaBean> getMedia() {
            return media;
        }

        public void setMedia(List<MediaBean> media) {
            this.media = media;
        }

        /**
         * Elements come back typed only as Object under the wildcard.
         */
        public List<?> getExtractMedia() {
            return extractMedia;
        }

        public void setExtractMedia(List<?> extractMedia) {
            this.extractMedia = extractMedia;
        }
        /**
         * Includes the nested media list, so each MediaBean is written as JSON inside this output,
         * and null fields are left out.
         */
        @Override
        public String toString() {
            return JSON.toJSONString(this);
        }

        /**
         * One media item; width and height are Strings, so an aspect ratio needs parsing, e.g.
         * "1080" by "1920" gives 1920 / 1080 ≈ 1.78, taller than wide.
         */
        public static class MediaBean {

            private String imageUrl;
            private String playUrl;
            private String width;
            private String height;
            /**
             * Stored by reference and null when the item has no tag list.
             */
            private List<TagBean> tagList;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getPlayUrl() {
                return playUrl;
            }

            public void setPlayUrl(String playUrl) {
                this.playUrl = playUrl;
            }

            public String getWidth() {
                return width;
            }

            public void setWidth(String width) {
                this.width = width;
            }

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public List<TagBean> getTagList() {
                return tagList;
            }

            public void setTagList(List<TagBean> tagList) {
                this.tagList = tagList;
            }

            /**
             * Uses the same fastjson output, so a MediaBean printed alone matches how it appears
             * inside its parent.
             */
            @Override
            public String toString() {
                return JSON.toJSONString(this);
            }
        }
    }
}
