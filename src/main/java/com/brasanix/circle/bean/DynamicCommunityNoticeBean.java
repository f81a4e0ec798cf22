package com.brasanix.circle.bean;

public class DynamicCommunityNoticeBean {

    public static class ResultBean {
    }
}
