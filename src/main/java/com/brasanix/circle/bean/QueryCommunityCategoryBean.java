package com.brasanix.circle.bean;

public class QueryCommunityCategoryBean {

    public static class ResultBean {
    }
}
