package com.brasanix.circle.bean;

public class ArticleSearchBean {

    public static class ResultBean {
    }
}
