package com.brasanix.zimeihui.entity;

/** An order made in the WeChat mini program, handed back to the app to be activated. */
public class WxMiniOrderBean {

    private String orderid;
    private String mobile;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
