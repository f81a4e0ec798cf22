/*
 * Carries one topic card's three strings, each through its own getter and setter, with nothing
 * validated.
 */
package com.melreza.editor.bean;

/**
 * What a topic card in the editor shows.
 */
public class TopicEditBean {
    /**
     * An unset topicId, topicImg or topicName reads back as null.
     */
    private String topicId;
    private String topicImg;
    private String topicName;

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicImg() {
        return topicImg;
    }

    public void setTopicImg(String topicImg) {
        this.topicImg = topicImg;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }
}
