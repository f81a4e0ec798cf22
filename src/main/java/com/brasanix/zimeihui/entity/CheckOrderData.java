/*
 * Holds a single text field, result, which stays null until setResult assigns it.
 */
package com.brasanix.zimeihui.entity;

/**
 * 订单是否允许取消或退款（不允许时服务端返回错误）
 */
public class CheckOrderData {
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
