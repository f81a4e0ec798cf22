/*
 * Holds an int type and a String value that can be set at construction or later through setters,
 * and renders itself as JSON with fastjson.
 */
package com.brasanix.zimeihui.entity;

import com.alibaba.fastjson.JSON;

public class HardwareBean {

    private int type;
    private String mValue;

    public HardwareBean(int type, String value) {
        this.type = type;
        this.mValue = value;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return mValue;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.mValue = value;
    }

    @Override
    public String toString() {
        // fastjson reads the getters, so mValue appears under the key value.
        return JSON.toJSONString(this);
    }

    public HardwareBean() {
    }
}
