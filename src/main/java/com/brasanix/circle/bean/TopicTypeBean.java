/*
 * A topic category: an int id, a name and an image url.
 */
package com.brasanix.circle.bean;

/**
 * A topic category.
 */
public class TopicTypeBean {
    /**
     * Defaults to 0 when unset, so an id of 0 can't be told apart from a missing one.
     */
    private int categoryId;
    private String name;
    private String imgUrl;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
