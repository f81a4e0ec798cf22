package com.brasanix.circle.bean;

public class CircleUsedHistoryBean {

    public static class ResultBean {
    }
}
