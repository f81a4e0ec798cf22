/*
 * A plain bean of three strings with matching getters and setters.
 */
package com.brasanix.personal.entry;

/**
 * A picture of a comment: its address and size.
 */
public class ReleaseSubmitTopicData {
    private String imageUrl;
    /**
     * Width and height are strings, so any layout math must parse them to numbers first, and
     * parsing null or non-numeric text throws.
     */
    private String width;
    private String height;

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
}
