package com.brasanix.circle.bean;

public class QueryHotTopicBean {

    public static class ResultBean {
    }
}
