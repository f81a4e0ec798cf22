package com.brasanix.circle.bean;

public class TopicSearchListBean {

    public static class ResultBean {
    }
}
