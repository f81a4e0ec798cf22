package com.brasanix.circle.bean;

public class DynamicInfoBean {

    public static class ResultBean {
    }
}
