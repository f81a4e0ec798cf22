/*
 * Holds four string settings as a plain bean that can be built empty or filled in one constructor
 * call.
 */
package com.fensato.www.bean;

import java.io.Serializable;

public class CosInfo implements Serializable {
    /**
     * Each field starts as an empty string, so the no-arg constructor never leaves a null. Only a
     * setter, direct assignment to these public fields, or the four-argument constructor can put a
     * null there.
     */
    public String bucket = "";
    public String appID = "";
    public String secretID = "";
    public String region = "";

    public CosInfo() {
    }

    /**
     * The arguments go in the order bucket, appID, secretID, region. All four are strings, so a
     * swapped pair still compiles.
     */
    public CosInfo(String bucket, String appID, String secretID, String region) {
        this.bucket = bucket;
        this.appID = appID;
        this.secretID = secretID;
        this.region = region;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getAppID() {
        return appID;
    }

    public void setAppID(String appID) {
        this.appID = appID;
    }

    public String getSecretID() {
        return secretID;
    }

    public void setSecretID(String secretID) {
        this.secretID = secretID;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
