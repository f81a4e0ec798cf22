package com.brasanix.circle.bean;

public class IntegralBean {

    public static class ResultBean {
    }
}
