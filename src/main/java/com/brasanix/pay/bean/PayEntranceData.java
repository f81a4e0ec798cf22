package com.brasanix.pay.bean;

/**
 * The pay data of an order: for WeChat a JSON of the request fields, for Alipay the order string.
 */
public class PayEntranceData {
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
