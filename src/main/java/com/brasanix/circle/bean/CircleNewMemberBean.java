package com.brasanix.circle.bean;

public class CircleNewMemberBean {

    public static class ResultBean {
    }
}
