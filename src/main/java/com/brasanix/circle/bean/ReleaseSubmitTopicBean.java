/*
 * Holds one uploaded picture's address, its size as text, a tag string, an optional tag list and a
 * play address; SavePostBean keeps a list of these as its media.
 */
package com.brasanix.circle.bean;

/**
 * An uploaded picture: its address, size and place in the upload order.
 */
public class ReleaseSubmitTopicBean {
    /**
     * Shares playUrl, tagList, imageUrl, width and height with MediaBean but is not Serializable,
     * so writing it to a Java serialization stream fails where MediaBean would succeed.
     */
    private String playUrl;
    private java.util.ArrayList<com.brasanix.customviews.bean.TagBean> tagList;
    private String imageUrl;
    private String width;
    private String height;
    /**
     * tag is a String separate from tagList, and nothing here keeps the two in step.
     */
    private String tag;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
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

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public java.util.ArrayList<com.brasanix.customviews.bean.TagBean> getTagList() {
        return tagList;
    }

    public void setTagList(java.util.ArrayList<com.brasanix.customviews.bean.TagBean> tagList) {
        this.tagList = tagList;
    }
}
