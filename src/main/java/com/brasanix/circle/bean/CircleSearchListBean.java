package com.brasanix.circle.bean;

public class CircleSearchListBean {

    public static class ResultBean {
    }
}
