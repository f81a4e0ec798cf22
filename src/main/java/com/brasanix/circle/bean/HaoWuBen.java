package com.brasanix.circle.bean;

public class HaoWuBen {

    public static class ResultBean {
    }
}
