package com.brasanix.circle.bean;

public class QueryInterestInfoToCommunityBean {

    public static class ResultBean {
    }
}
