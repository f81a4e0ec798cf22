/*
 * Holds one text field, result, which stays null until setResult assigns it.
 */
package com.brasanix.zimeihui.entity.shop;

/**
 * 购物车修改（数量、选中、删除）的应答
 */
public class CartData {
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
