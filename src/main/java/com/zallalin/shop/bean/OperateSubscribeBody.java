/*
 * Carries four String values (seckillCode, appUserid, status, sceneCode), set either together
 * through the four-argument constructor or one by one through setters after the no-argument one.
 */
package com.zallalin.shop.bean;

public class OperateSubscribeBody {

    private String seckillCode;
    private String appUserid;
    private String status;
    private String sceneCode;

    /**
     * Leaves all four fields null; the caller must set each field it needs.
     */
    public OperateSubscribeBody() {
    }

    /**
     * Argument order is seckillCode, appUserid, status, sceneCode; because all four are String,
     * swapping two still compiles.
     */
    public OperateSubscribeBody(String seckillCode, String appUserid, String status, String sceneCode) {
        this.seckillCode = seckillCode;
        this.appUserid = appUserid;
        this.status = status;
        this.sceneCode = sceneCode;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSceneCode() {
        return sceneCode;
    }

    public void setSceneCode(String sceneCode) {
        this.sceneCode = sceneCode;
    }
}
