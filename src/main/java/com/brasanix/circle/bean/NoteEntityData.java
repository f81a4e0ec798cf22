/*
 * Wraps a list of posts under result. Each post is a nested ResultBean that carries author data,
 * text or article content, media, linked goods and counters. The nested type is Serializable and
 * holds lists of MediaBean and LinkGoods, which are serializable too, so a whole post can be
 * written out as long as the list implementations also are. Every scalar field, counts and flags
 * included, is a String.
 */
package com.brasanix.circle.bean;

import java.util.List;

/**
 * One page of the novice guide's posts.
 */
public class NoteEntityData {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Shadows the package's generic ResultBean inside this file. Without a declared
     * serialVersionUID, the JVM derives one from the field set, so changing the fields breaks
     * reading of older serialized posts.
     */
    public static class ResultBean implements java.io.Serializable {
        private String appUserid;
        /**
         * questionContent sits beside content; nothing here says which one a given post fills, so
         * either may be null.
         */
        private String questionContent;
        private String id;
        private String content;
        /**
         * mediaType is free text next to the media list, and this class does not check that the
         * two agree, so a caller that branches on mediaType should still guard against a null or
         * empty media list.
         */
        private String mediaType;
        private List<MediaBean> media;
        private List<LinkGoods> linkGoods;
        private String topicName;
        private String appUserName;
        private String appUserHeadImg;
        /**
         * The three article fields are set independently of content and may each be null.
         */
        private String articleTitle;
        private String articleCoverImgUrl;
        private String articleExtractContent;
        /**
         * Counts are text, so raising likeCount after a like means parsing, adding one and writing
         * a string back; for example, "12" becomes "13".
         */
        private String likeCount;
        private String shareCount;
        private String shareUrl;
        /**
         * isLike is a String flag, not a boolean; its accessors getIsLike and setIsLike give the
         * bean property the name isLike.
         */
        private String isLike;
        /**
         * createTime and showTime are two separate strings with no format enforced, and neither is
         * derived from the other here.
         */
        private String createTime;
        private String showTime;
        private String tbkRelationId;
        /**
         * parentId is a plain id string with no reference to another ResultBean object, so
         * resolving it needs a lookup by the caller.
         */
        private String parentId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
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

        public List<MediaBean> getMedia() {
            return media;
        }

        public void setMedia(List<MediaBean> media) {
            this.media = media;
        }

        public List<LinkGoods> getLinkGoods() {
            return linkGoods;
        }

        public void setLinkGoods(List<LinkGoods> linkGoods) {
            this.linkGoods = linkGoods;
        }

        public String getTopicName() {
            return topicName;
        }

        public void setTopicName(String topicName) {
            this.topicName = topicName;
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

        public String getArticleTitle() {
            return articleTitle;
        }

        public void setArticleTitle(String articleTitle) {
            this.articleTitle = articleTitle;
        }

        public String getArticleCoverImgUrl() {
            return articleCoverImgUrl;
        }

        public void setArticleCoverImgUrl(String articleCoverImgUrl) {
            this.articleCoverImgUrl = articleCoverImgUrl;
        }

        public String getArticleExtractContent() {
            return articleExtractContent;
        }

        public void setArticleExtractContent(String articleExtractContent) {
            this.articleExtractContent = articleExtractContent;
        }

        public String getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(String likeCount) {
            this.likeCount = likeCount;
        }

        public String getShareCount() {
            return shareCount;
        }

        public void setShareCount(String shareCount) {
            this.shareCount = shareCount;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getIsLike() {
            return isLike;
        }

        public void setIsLike(String isLike) {
            this.isLike = isLike;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getShowTime() {
            return showTime;
        }

        public void setShowTime(String showTime) {
            this.showTime = showTime;
        }

        public String getTbkRelationId() {
            return tbkRelationId;
        }

        public void setTbkRelationId(String tbkRelationId) {
            this.tbkRelationId = tbkRelationId;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getQuestionContent() {
            return questionContent;
        }

        public void setQuestionContent(String questionContent) {
            this.questionContent = questionContent;
        }

        public String getAppUserid() {
            return appUserid;
        }

        public void setAppUserid(String appUserid) {
            this.appUserid = appUserid;
        }
    }
}
