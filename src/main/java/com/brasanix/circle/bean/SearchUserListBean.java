package com.brasanix.circle.bean;

public class SearchUserListBean {

    public static class ResultBean {
    }
}
