package com.brasanix.circle.bean;

public class TopicListBean {

    public static class ResultBean {
    }
}
