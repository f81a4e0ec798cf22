package com.brasanix.circle.bean;

public class TopicHomeBean {

    public static class ResultBean {
    }
}
