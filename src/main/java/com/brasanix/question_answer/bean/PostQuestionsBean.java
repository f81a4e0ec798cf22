/*
 * One cell of the question-posting grid, kept Serializable. Width, height and tags describe an
 * image cell, and the isAdd flag tells that cell apart from the add button.
 */
package com.brasanix.question_answer.bean;

import com.brasanix.customviews.bean.TagBean;

import java.io.Serializable;
import java.util.List;

/**
 * 发布问题页的一个格子：本地图片，或 isAdd 时的添加按钮
 */
public class PostQuestionsBean implements Serializable {

    /**
     * Defaults to false, so a new bean is an image cell until setAdd(true) is called.
     */
    private boolean isAdd;
    private String path;
    /**
     * Sizes are strings, like those of MediaBean and ReleaseSubmitTopicBean.
     */
    private String width;
    private String height;
    /**
     * Tags placed on this image; null until set.
     */
    private List<TagBean> tagList;

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean isAdd) {
        this.isAdd = isAdd;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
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

    public List<TagBean> getTagList() {
        return tagList;
    }

    public void setTagList(List<TagBean> tagList) {
        this.tagList = tagList;
    }
}
