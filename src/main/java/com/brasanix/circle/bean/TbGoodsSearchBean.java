package com.brasanix.circle.bean;

public class TbGoodsSearchBean {

    public static class ResultBean {
    }
}
