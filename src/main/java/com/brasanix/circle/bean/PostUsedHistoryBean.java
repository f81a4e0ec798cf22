package com.brasanix.circle.bean;

public class PostUsedHistoryBean {

    public static class ResultBean {
    }
}
