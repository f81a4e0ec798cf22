/* Stand-in for the Tencent COS SDK (not served, and its storage service can't be reached from
   here): a request on one object of a bucket. */
package com.tencent.cos.xml.model;

import java.util.Set;

public abstract class CosXmlRequest {
    private final String bucket;
    private final String path;

    protected CosXmlRequest(String bucket, String path) {
        this.bucket = bucket;
        this.path = path.startsWith("/") ? path : "/" + path;
    }

    /** The object's path in its bucket, starting with '/'. */
    public String getPath() {
        return path;
    }

    /** The name of the bucket's place for this app id and region. */
    public String getHost(String appid, String region) {
        return bucket + "-" + appid + ".cos." + region;
    }

    /** The SDK signs requests for its service; the stand-in has none, so nothing is signed. */
    public void setSign(long signDuration, Set<String> headerKeys, Set<String> queryParameterKeys) {
    }
}
