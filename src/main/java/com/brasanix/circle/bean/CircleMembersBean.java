package com.brasanix.circle.bean;

public class CircleMembersBean {

    public static class ResultBean {
    }
}
