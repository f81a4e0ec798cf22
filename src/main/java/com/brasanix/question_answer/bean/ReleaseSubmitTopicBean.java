/*
 * Upload results arrive as these beans, one at a time through SingleUploadListener or as a list
 * through ListUploadListener. Unlike MediaBean, it also has playUrl and tagList, and it is not
 * Serializable.
 */
package com.brasanix.question_answer.bean;

import com.brasanix.customviews.bean.TagBean;

import java.util.List;

/**
 * 上传后的一张图片或一段视频：地址、尺寸、排序用的 tag，以及图上的标签
 */
public class ReleaseSubmitTopicBean {

    private String imageUrl;
    private String playUrl;
    private String width;
    private String height;
    /**
     * Kept as a string; if items are ordered by comparing it as text, "10" sorts before "2" unless
     * it is parsed first.
     */
    private String tag;
    /**
     * Null until set; tag is a single string, while this holds the TagBean list.
     */
    private List<TagBean> tagList;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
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

    public List<TagBean> getTagList() {
        return tagList;
    }

    public void setTagList(List<TagBean> tagList) {
        this.tagList = tagList;
    }
}
