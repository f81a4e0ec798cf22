/*
 * Carries one picture of a question or answer by address and size; being Serializable, it can be
 * written with Java serialization.
 */
package com.brasanix.question_answer.bean;

import java.io.Serializable;

/**
 * 问答中的一张图片
 */
public class MediaBean implements Serializable {

    private String imageUrl;
    /**
     * Width and height are strings, so callers parse them before any arithmetic, and a null or
     * non-numeric value is possible.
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
