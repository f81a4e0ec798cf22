package com.brasanix.circle.bean;

public class CommunityInfoBean {

    public static class ResultBean {
    }
}
