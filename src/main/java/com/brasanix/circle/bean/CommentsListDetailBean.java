/*
 * Wraps the detail of a single post returned as a result object: its content and media, author and
 * community info, counters, review status, and a set of moderation states (notice, good, top,
 * topic top, recommend, hide, delete), each with the user and times that set or cancelled it.
 * fastjson fills the fields through the setters and writes them back in toString. Almost every
 * value, including counts, flags and times, is held as a string, so callers parse before use. A
 * public CirclePicView.CirclePicBean list rides along on the client side and is excluded from
 * serialization.
 */
package com.brasanix.circle.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.brasanix.customviews.CirclePicView;

import java.util.List;

public class CommentsListDetailBean {

    /**
     * Null when the response has no result object, so getResult must be null-checked before
     * reading any field.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static so fastjson can build it without an outer instance; it relies on the implicit
     * no-argument constructor.
     */
    public static class ResultBean {
        /**
         * A real boolean, unlike the string is* fields below, so a missing key gives false rather
         * than null.
         */
        private boolean flag;

        /**
         * The only id kept as an int; a missing id reads as 0, while communityId, appUserid and
         * topicId are strings that read as null.
         */
        private int id;
        private String content;
        /**
         * Kept as a raw string; this class does not check it against media, so the two can
         * disagree.
         */
        private String mediaType;
        private String communityId;
        private String appUserid;
        private String topicId;
        private String topicName;
        private String position;
        /**
         * Each moderation state follows the same pattern: an is* string, the user id that set it,
         * the set time and the cancel time; notice also has a name and a type.
         */
        private String isNotice;
        private String noticeName;
        private String noticeType;
        private String setNoticeUserid;
        private String setNoticeTime;
        private String cancelNoticeTime;
        /**
         * Counters are strings, so they must be parsed before incrementing or comparing; a null
         * means the key was absent.
         */
        private String likeCount;
        private String commentCount;
        private String shareCount;
        private String clickCount;
        /**
         * Review result fields; when a post is not passed, unpassType and unpassReason carry the
         * details as strings.
         */
        private String checkStatus;
        private String checkUserid;
        private String checkTime;
        private String unpassType;
        private String unpassReason;
        /**
         * The flag and the matched word come as two separate strings; nothing here keeps them
         * consistent.
         */
        private String isContentWithSensitiveWord;
        private String contentSensitiveWord;
        /**
         * Same set-by and set/cancel time pattern as notice, repeated for good, top, topic top,
         * recommend and hide.
         */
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
        /**
         * Deletion has a time and a user but no cancel time, unlike the other states.
         */
        private String isDelete;
        private String deleteTime;
        private String deleteBy;
        private String sortUpdateTime;
        private String status;
        private String createBy;
        private String updateBy;
        /**
         * Times are stored as the raw strings from the response; no parsing or time zone handling
         * happens here.
         */
        private String createTime;
        private String updateTime;
        private String appUserName;
        private String appUserHeadImg;
        private String communityName;
        private String communityImg;
        /**
         * A boolean, while isFollow and isLike next to it are strings, so each needs its own kind
         * of check.
         */
        private boolean managerFlag;
        private String isFollow;
        private String isLike;
        private String likeSrc;
        /**
         * Null when the response has no media key; an empty JSON array gives an empty list.
         */
        private List<MediaBean> media;
        /**
         * Kept alongside the single topicName string; this class does not keep the two in step.
         */
        private List<String> topicNames;

        /**
         * Accessors for the article fields come before their field declarations; this order has no
         * effect on fastjson mapping, which goes by the getter and setter names.
         */
        public String getArticleCoverImgUrl() {
            return articleCoverImgUrl;
        }

        public void setArticleCoverImgUrl(String articleCoverImgUrl) {
            this.articleCoverImgUrl = articleCoverImgUrl;
        }

        /**
         * Returns the stored list itself, so changes made by the caller show up in this bean.
         */
        public List<LinkGoods> getLinkGoods() {
            return linkGoods;
        }

        public void setLinkGoods(List<LinkGoods> linkGoods) {
            this.linkGoods = linkGoods;
        }

        /**
         * Article fields stay null for posts whose response has no such keys.
         */
        private String articleCoverImgUrl;
        private List<LinkGoods> linkGoods;

        public String getArticleTitle() {
            return articleTitle;
        }

        public void setArticleTitle(String articleTitle) {
            this.articleTitle = articleTitle;
        }

        private String articleTitle;



        public String getArticleExtractContent() {
            return articleExtractContent;
        }

        public void setArticleExtractContent(String articleExtractContent) {
            this.articleExtractContent = articleExtractContent;
        }

        private String articleExtractContent;

        /**
         * Owner-related values are all strings, including isOwner, so it must be compared as text,
         * not as a boolean.
         */
        public String getIsOwner() {
            return isOwner;
        }

        public String getCommunityOwnerHonor() {
            return communityOwnerHonor;
        }

        public String getOfficialType() {
            return officialType;
        }

        public String getOwnerLevelImg() {
            return ownerLevelImg;
        }

        public void setIsOwner(String isOwner) {
            this.isOwner = isOwner;
        }

        public void setCommunityOwnerHonor(String communityOwnerHonor) {
            this.communityOwnerHonor = communityOwnerHonor;
        }

        public void setOfficialType(String officialType) {
            this.officialType = officialType;
        }

        public void setOwnerLevelImg(String ownerLevelImg) {
            this.ownerLevelImg = ownerLevelImg;
        }

        private String isOwner;
        private String communityOwnerHonor;
        private String officialType;
        private String ownerLevelImg;
        /**
         * Public and without accessors, so code reads and writes it directly; serialize = false
         * keeps it out of toString output, and it is null until assigned.
         */
        @JSONField(serialize = false)
        public List<CirclePicView.CirclePicBean> circlePicBeans;
        /**
         * Returns 0 when the response had no id.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        /**
         * The doubled "set" comes from the field name starting with "set"; fastjson maps the
         * setSetNoticeUserid setter to the setNoticeUserid key, so renaming it would stop that key
         * from being filled.
         */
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

        /**
         * Takes a string, so after a local like or unlike the caller must write back a formatted
         * number.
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

        /**
         * Follows the doubled-name rule: setSetGoodUserid below fills setGoodUserid.
         */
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

        /**
         * setSetTopUserid and setSetTopTime fill the setTopUserid and setTopTime keys; the cancel
         * time uses a normal setter.
         */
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

        /**
         * Same naming rule for the topic-level top state.
         */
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

        /**
         * Same naming rule for the recommend state.
         */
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

        /**
         * Same naming rule for the hide state.
         */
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

        /**
         * A string flag; deleteTime and deleteBy stay null unless the response supplies them.
         */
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

        /**
         * Returned as the raw string; any ordering by it has to parse or compare the text.
         */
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

        /**
         * Boolean getter named isFlag, which fastjson maps to the flag key.
         */
        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        /**
         * Boolean getter named isManagerFlag, which fastjson maps to the managerFlag key.
         */
        public boolean isManagerFlag() {
            return managerFlag;
        }

        public void setManagerFlag(boolean managerFlag) {
            this.managerFlag = managerFlag;
        }

        public String getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(String isFollow) {
            this.isFollow = isFollow;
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

        public List<MediaBean> getMedia() {
            return media;
        }

        /**
         * Stores the given list without copying it, so later changes by the caller show up here.
         */
        public void setMedia(List<MediaBean> media) {
            this.media = media;
        }

        public List<String> getTopicNames() {
            return topicNames;
        }

        public void setTopicNames(List<String> topicNames) {
            this.topicNames = topicNames;
        }



        @Override
        public String toString() {
           // Serializes every field that has a getter or is public, except circlePicBeans, which
           // is excluded by its annotation.
           return JSON.toJSONString(this);
        }
    }

    @Override
    public String toString() {
        // Nests the result object's JSON, or a null value when result is unset.
        return JSON.toJSONString(this);
    }
}
