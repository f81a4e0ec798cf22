/*
 * Holds six app and device identification strings with plain getters and setters. There is no
 * validation and no defaults, so each field stays null until its setter is called.
 */
package com.sensorsdata.analytics.android.sdk;

public class PointBaseBean {
    private String appId;
    private String deviceToken;
    /**
     * The accessors keep this field's spelling, as getDeivceType and setDeivceType.
     */
    private String deivceType;
    private String appOs;
    private String clientVersion;
    private String mobile;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getDeivceType() {
        return deivceType;
    }

    public void setDeivceType(String deivceType) {
        this.deivceType = deivceType;
    }

    public String getAppOs() {
        return appOs;
    }

    public void setAppOs(String appOs) {
        this.appOs = appOs;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
