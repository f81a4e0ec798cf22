/*
 * Holds two strings, a seckill code and an app user id, set through the two-argument constructor
 * or through the no-arg one plus setters; no value is checked.
 */
package com.zallalin.shop.bean;

public class GoodsKillUpdateStatusBody {

    /*秒杀的商品code*/
    private String seckillCode;
    /*用户ID*/
    private String appUserid;

    public GoodsKillUpdateStatusBody() {
    }

    public GoodsKillUpdateStatusBody(String seckillCode, String appUserid) {
        this.seckillCode = seckillCode;
        this.appUserid = appUserid;
    }

    public String getSeckillCode() {
        return seckillCode;
    }

    public void setSeckillCode(String seckillCode) {
        this.seckillCode = seckillCode;
    }

    public String getAppUserid() {
        return appUserid;
    }

    public void setAppUserid(String appUserid) {
        this.appUserid = appUserid;
    }
}
