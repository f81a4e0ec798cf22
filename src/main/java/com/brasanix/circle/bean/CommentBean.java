package com.brasanix.circle.bean;

public class CommentBean {

    public static class ResultBean {
    }
}
