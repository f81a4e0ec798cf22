package com.brasanix.circle.bean;

public class RecommendCommunitysBean {

    public static class ResultBean {
    }
}
