package com.brasanix.circle.bean;

import com.alibaba.fastjson.JSON;

/**
 * A circle as a post or an article names it: its id and name. toString is its JSON, which the
 * editor keeps in a draft and reads back.
 */
public class CircleBaseBean {
    private int id;
    private String communityName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
