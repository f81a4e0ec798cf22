/*
 * Shared single-string reply; each ShopApi caller interprets the text, for example as a cart
 * count.
 */
package com.zallalin.shop.bean;

/**
 * 只带一个文本结果的应答（是否设置了支付密码、购物车数量、是否超过限购……）
 */
public class ReturnData {
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
