package com.brasanix.circle.bean;

public class JoinCommunityNewDynamicInfoBean {

    public static class ResultBean {
    }
}
