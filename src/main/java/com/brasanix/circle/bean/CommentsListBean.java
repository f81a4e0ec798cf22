package com.brasanix.circle.bean;

public class CommentsListBean {

    public static class ResultBean {
    }
}
