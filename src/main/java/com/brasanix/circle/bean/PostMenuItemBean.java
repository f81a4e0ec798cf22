package com.brasanix.circle.bean;

public class PostMenuItemBean {

    public static class ResultBean {
    }
}
