/*
 * Only the nested class result holds data: the seven WeChat pay request fields as strings, with
 * plain getters and setters. The outer class has no fields of its own. The field package_str
 * stands for the request's package field, because package is a reserved word in Java and cannot
 * name a field. The timestamp is kept as a string like the other fields.
 */
package com.brasanix.pay.bean;

/**
 * The fields of a WeChat pay request, as the server signs them.
 */
public class PayResultData {

    public static class result {
        private String appid;
        private String noncestr;
        private String partnerid;
        private String package_str;
        private String prepayid;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPackage_str() {
            return package_str;
        }

        public void setPackage_str(String package_str) {
            this.package_str = package_str;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
