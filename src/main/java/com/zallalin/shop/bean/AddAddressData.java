/*
 * Reply holder with one text field, set and read through plain accessors.
 */
package com.zallalin.shop.bean;

/**
 * 新增收货地址的应答：result 为新地址的 id
 */
public class AddAddressData {
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
