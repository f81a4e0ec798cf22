package com.brasanix.customviews.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A picture of a post with the goods tags placed on it.
 */
public class ListTagBean implements Serializable {
    private String url;
    private ArrayList<TagBean> tagList;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ArrayList<TagBean> getTagList() {
        return tagList;
    }

    public void setTagList(ArrayList<TagBean> tagList) {
        this.tagList = tagList;
    }
}
