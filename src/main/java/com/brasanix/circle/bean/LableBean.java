package com.brasanix.circle.bean;

public class LableBean {

    public static class ResultBean {
    }
}
