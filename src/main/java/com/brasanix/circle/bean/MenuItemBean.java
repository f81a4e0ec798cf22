package com.brasanix.circle.bean;

public class MenuItemBean {

    public static class ResultBean {
    }
}
