package com.brasanix.circle.bean;

public class CommentChildBean {

    public static class ListBean {
    }
}
