/*
 * Collects a just-released post's ids, text, media, circle picture entries, topic names, linked
 * goods, category and article fields. Its media are ReleaseSubmitTopicBean items rather than the
 * MediaBean items of NoteEntityData.ResultBean, so showing both kinds in one list needs a
 * conversion. The class is not Serializable, and every list stays null until set.
 */
package com.brasanix.circle.bean;

import java.util.List;

/**
 * A post just released, shown at the top of the follow page until the lists reload.
 */
public class SavePostBean {
    private String id;
    private String communityId;
    private String communityName;
    private String content;
    private String mediaType;
    /**
     * media and circlePicBeans are two separate lists; nothing here keeps their sizes or order in
     * step.
     */
    private List<ReleaseSubmitTopicBean> media;
    private List<com.brasanix.customviews.CirclePicView.CirclePicBean> circlePicBeans;
    /**
     * A list of topic names, where NoteEntityData.ResultBean holds a single topicName string, so a
     * caller mapping one to the other must pick or join names.
     */
    private List<String> topicNames;
    private List<LinkGoods> linkGoods;
    /**
     * categoryId and categoryName are set separately, so a change to one does not update the
     * other.
     */
    private String categoryId;
    private String categoryName;
    /**
     * Article title and cover sit beside content and may be null for posts that carry none.
     */
    private String articleTitle;
    private String articleCoverImgUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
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

    public List<ReleaseSubmitTopicBean> getMedia() {
        return media;
    }

    public void setMedia(List<ReleaseSubmitTopicBean> media) {
        this.media = media;
    }

    public List<com.brasanix.customviews.CirclePicView.CirclePicBean> getCirclePicBeans() {
        return circlePicBeans;
    }

    public void setCirclePicBeans(List<com.brasanix.customviews.CirclePicView.CirclePicBean> circlePicBeans) {
        this.circlePicBeans = circlePicBeans;
    }

    public List<String> getTopicNames() {
        return topicNames;
    }

    public void setTopicNames(List<String> topicNames) {
        this.topicNames = topicNames;
    }

    public List<LinkGoods> getLinkGoods() {
        return linkGoods;
    }

    public void setLinkGoods(List<LinkGoods> linkGoods) {
        this.linkGoods = linkGoods;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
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
}
