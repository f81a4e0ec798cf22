package com.brasanix.circle.bean;

public class FollowShopBean {

    public static class ResultBean {
    }
}
