package com.brasanix.circle.bean;

public class HomeFollowAnswerBean {

    public static class ResultBean {
    }
}
