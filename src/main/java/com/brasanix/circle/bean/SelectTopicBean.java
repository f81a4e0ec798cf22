package com.brasanix.circle.bean;

public class SelectTopicBean {

    public static class ResultBean {
    }
}
