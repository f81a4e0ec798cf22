/*
 * Describes a question with its title, extract, counts and media, and nests its answers as further
 * QuestionBean objects in answerList. The structure is recursive: an answer may carry its own
 * answerList, and a walk over it ends where a list is null or empty.
 */
package com.brasanix.circle.bean;

import java.util.List;

/**
 * A question as the search lists it, with its answers (each one a QuestionBean too).
 */
public class QuestionBean {
    private String id;
    private String articleTitle;
    private String articleExtractContent;
    /**
     * Both counts are strings, so showing or comparing them as numbers means parsing them first
     * and handling null.
     */
    private String qualityAnswerCount;
    private String followUserCount;
    private List<QuestionBean> answerList;
    /**
     * The name is mediaBean even though it holds a list; the accessors getMediaBean and
     * setMediaBean make the bean property mediaBean, not media as in NoteEntityData.
     */
    private List<MediaBean> mediaBean;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getQualityAnswerCount() {
        return qualityAnswerCount;
    }

    public void setQualityAnswerCount(String qualityAnswerCount) {
        this.qualityAnswerCount = qualityAnswerCount;
    }

    public String getFollowUserCount() {
        return followUserCount;
    }

    public void setFollowUserCount(String followUserCount) {
        this.followUserCount = followUserCount;
    }

    public List<QuestionBean> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<QuestionBean> answerList) {
        this.answerList = answerList;
    }

    public List<MediaBean> getMediaBean() {
        return mediaBean;
    }

    public void setMediaBean(List<MediaBean> mediaBean) {
        this.mediaBean = mediaBean;
    }
}
