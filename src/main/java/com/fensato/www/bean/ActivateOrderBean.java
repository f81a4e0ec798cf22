package com.fensato.www.bean;

/** The answer to activating an order made in the WeChat mini program: status 1 when it is active. */
public class ActivateOrderBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
