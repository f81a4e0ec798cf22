/*
 * Describes one picture or video of a post: its type, addresses, size as text, an optional tag
 * list and a selection flag. It is Serializable, so each TagBean in tagList must be serializable
 * too, or writing the object fails.
 */
package com.brasanix.circle.bean;

/**
 * A picture or video of a post.
 */
public class MediaBean implements java.io.Serializable {
    private java.util.ArrayList<com.brasanix.customviews.bean.TagBean> tagList;
    /**
     * playUrl and url are separate addresses, and this class sets no rule about which one a given
     * type fills.
     */
    private String playUrl;
    private String type;
    private String url;
    private String imageUrl;
    /**
     * Width and height are strings, so an aspect ratio needs both parsed first, and the caller
     * must handle a null or non-numeric value.
     */
    private String width;
    private String height;
    private boolean isSelect;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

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

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public java.util.ArrayList<com.brasanix.customviews.bean.TagBean> getTagList() {
        return tagList;
    }

    public void setTagList(java.util.ArrayList<com.brasanix.customviews.bean.TagBean> tagList) {
        this.tagList = tagList;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }
}
