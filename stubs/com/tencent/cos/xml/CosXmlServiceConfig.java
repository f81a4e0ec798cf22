/* Stand-in for the Tencent COS SDK (not served, and its storage service can't be reached from
   here): the app id and region that name where the stand-in service keeps uploads. */
package com.tencent.cos.xml;

public class CosXmlServiceConfig {
    final String appid;
    final String region;

    private CosXmlServiceConfig(String appid, String region) {
        this.appid = appid;
        this.region = region;
    }

    public static class Builder {
        private String appid;
        private String region;

        public Builder setAppidAndRegion(String appid, String region) {
            this.appid = appid;
            this.region = region;
            return this;
        }

        /** The SDK's request logging; the stand-in logs nothing. */
        public Builder setDebuggable(boolean debuggable) {
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(appid, region);
        }
    }
}
