package com.brasanix.circle.bean;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * A topic: its name, picture and counts. isAdd marks a name the user typed that is no topic yet.
 */
public class TopicBean implements Serializable {

    public String topicId;
    public String topicName;
    public String mainImgUrl;
    public String coverImgUrl;
    public String coverImgWidth;
    public String coverImgHeight;
    public String content;
    public String categoryId;
    public String categoryName;
    public String communityId;
    public String joinNum;
    public String noteNum;
    public String viewCount;
    public boolean isAdd;

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
