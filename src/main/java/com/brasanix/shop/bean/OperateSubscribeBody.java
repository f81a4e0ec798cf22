/*
 * Holds four string values, set either through the four-argument constructor or one setter at a
 * time.
 */
package com.brasanix.shop.bean;

public class OperateSubscribeBody {

    private String seckillCode;
    private String appUserid;
    private String status;

    /**
     * Leaves all four fields null until setters run.
     */
    public OperateSubscribeBody() {
    }

    public String getAppUserid() {
        return appUserid;
    }

    public String getSceneCode() {
        return sceneCode;
    }

    public String getSeckillCode() {
        return seckillCode;
    }

    public String getStatus() {
        return status;
    }

    public void setAppUserid(String appUserid) {
        this.appUserid = appUserid;
    }

    public void setSceneCode(String sceneCode) {
        this.sceneCode = sceneCode;
    }

    public void setSeckillCode(String seckillCode) {
        this.seckillCode = seckillCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Declared after the methods, which Java allows; getSceneCode and setSceneCode above read and
     * write it.
     */
    private String sceneCode;

    /**
     * All four parameters are Strings, so passing them in the wrong order still compiles without
     * error. The expected order is seckillCode, appUserid, status, sceneCode.
     */
    public OperateSubscribeBody(String seckillCode, String appUserid, String status, String sceneCode) {
        this.seckillCode = seckillCode;
        this.appUserid = appUserid;
        this.status = status;
        this.sceneCode = sceneCode;
    }
}
