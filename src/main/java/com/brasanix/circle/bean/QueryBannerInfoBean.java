/*
 * Models a banner query response as a list of ResultBean entries that fastjson binds through
 * getters and setters. Each entry holds display fields, effect times and jump settings mostly as
 * strings. The one exception is bannerAppJumpParams, which is bound to a nested bean. Within that
 * bean, two parameter blocks stay as loose JSON objects. Every level's toString writes itself back
 * out as JSON.
 */
package com.brasanix.circle.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public class QueryBannerInfoBean {

    /**
     * Null when the response has no result key. The getter returns this list itself, not a copy.
     */
    private ArrayList<ResultBean> result;

    public ArrayList<ResultBean> getResult() {
        return result;
    }

    public void setResult(ArrayList<ResultBean> result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }

    /**
     * Every field except bannerAppJumpParams is a plain string, including isH5 and the effect
     * times. Flags and dates therefore reach callers unparsed. bannerH5JumpParams is also kept as
     * raw text, unlike the app-side parameters.
     */
    public static class ResultBean {

        private String effectEndTime;
        private String bannerAppJump;
        private String effectBeginTime;
        private String effectType;
        /**
         * Bound from a nested JSON object. It stays null when the response has no such key.
         */
        private BannerAppJumpParamsBean bannerAppJumpParams;
        private String isH5;
        private String bannerDesc;
        private String dictValue;
        private String bannerImageUrl;
        private String bannerH5JumpParams;



        public String getDictValue() {
            return dictValue;
        }

        public void setDictValue(String dictValue) {
            this.dictValue = dictValue;
        }

        public String getBannerAppJump() {
            return bannerAppJump;
        }

        public void setBannerAppJump(String bannerAppJump) {
            this.bannerAppJump = bannerAppJump;
        }

        public String getBannerH5JumpParams() {
            return bannerH5JumpParams;
        }

        public void setBannerH5JumpParams(String bannerH5JumpParams) {
            this.bannerH5JumpParams = bannerH5JumpParams;
        }

        public String getIsH5() {
            return isH5;
        }

        public void setIsH5(String isH5) {
            this.isH5 = isH5;
        }

        public String getBannerDesc() {
            return bannerDesc;
        }

        public void setBannerDesc(String bannerDesc) {
            this.bannerDesc = bannerDesc;
        }

        public String getBannerImageUrl() {
            return bannerImageUrl;
        }

        public void setBannerImageUrl(String bannerImageUrl) {
            this.bannerImageUrl = bannerImageUrl;
        }

        public String getEffectBeginTime() {
            return effectBeginTime;
        }

        public void setEffectBeginTime(String effectBeginTime) {
            this.effectBeginTime = effectBeginTime;
        }

        public String getEffectEndTime() {
            return effectEndTime;
        }

        public void setEffectEndTime(String effectEndTime) {
            this.effectEndTime = effectEndTime;
        }

        public String getEffectType() {
            return effectType;
        }

        public void setEffectType(String effectType) {
            this.effectType = effectType;
        }

        public BannerAppJumpParamsBean getBannerAppJumpParams() {
            return bannerAppJumpParams;
        }

        public void setBannerAppJumpParams(BannerAppJumpParamsBean bannerAppJumpParams) {
            this.bannerAppJumpParams = bannerAppJumpParams;
        }

        @Override
        public String toString() {
            // The nested parameter bean is written inline through its getters, so the output is
            // one JSON object.
            return JSON.toJSONString(this);
        }

        /**
         * type and url are fixed string fields. The two parameter blocks are fastjson JSONObject
         * maps, so their keys are not set by this class and any nested values pass through
         * unchanged.
         */
        public static class BannerAppJumpParamsBean {
            private String type;
            /**
             * Also null when the JSON omits it, so readers of either block see null rather than an
             * empty map.
             */
            private JSONObject externalParameter;
            private JSONObject insideParameter;
            private String url;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public JSONObject getExternalParameter() {
                return externalParameter;
            }

            public void setExternalParameter(JSONObject externalParameter) {
                this.externalParameter = externalParameter;
            }

            public JSONObject getInsideParameter() {
                return insideParameter;
            }

            public void setInsideParameter(JSONObject insideParameter) {
                this.insideParameter = insideParameter;
            }

            @Override
            public String toString() {
                return JSON.toJSONString(this);
            }
        }
    }
}
