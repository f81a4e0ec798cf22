/*
 * Request body holding a seckillCode and an appUserid. It can be built empty and filled through
 * setters, or filled in one step with the two-argument constructor.
 */
package com.brasanix.shop.bean;

public class GoodsKillUpdateStatusBody {

    private String seckillCode;
    private String appUserid;
    public GoodsKillUpdateStatusBody() {
    }


    public String getAppUserid() {
        return appUserid;
    }

    public String getSeckillCode() {
        return seckillCode;
    }

    public void setAppUserid(String appUserid) {
        this.appUserid = appUserid;
    }

    public void setSeckillCode(String seckillCode) {
        this.seckillCode = seckillCode;
    }

    /**
     * The arguments are taken in the order seckillCode first, then appUserid. Swapping two strings
     * here compiles without error but stores each value in the wrong field.
     */
    public GoodsKillUpdateStatusBody(String seckillCode, String appUserid) {
        this.seckillCode = seckillCode;
        this.appUserid = appUserid;
    }
}
