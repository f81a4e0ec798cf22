package com.brasanix.circle.bean;

public class CircleApplyBean {

    public static class ResultBean {
    }
}
