package com.brasanix.circle.bean;

public class CircleListBean {

    public static class ResultBean {
    }
}
