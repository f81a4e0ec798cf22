package com.brasanix.circle.bean;

/**
 * An uploaded picture: its address, size and place in the upload order.
 */
public class ReleaseSubmitTopicBean {
    private String imageUrl;
    private String width;
    private String height;
    private int tag;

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

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
