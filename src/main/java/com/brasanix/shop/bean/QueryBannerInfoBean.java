/*
 * Models a banner query reply: a list of banners, each with image, description, app and H5 jump
 * targets and parameters, validity times, an effect type, an H5 flag and a URL. The app jump
 * parameters are a nested object with age and name, while the H5 jump parameters stay a raw
 * string. Each of the three levels overrides toString to render itself and everything below it as
 * JSON through fastjson, so printing any level shows its whole subtree.
 */
package com.brasanix.shop.bean;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

public class QueryBannerInfoBean {

    /**
     * Declared as ArrayList rather than List, so setResult only accepts an ArrayList; the field
     * stays null until set.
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
     * Static nested, so it can be built without an outer instance. All fields, the begin and end
     * times and isH5 included, are strings stored as received; no parsing or checks happen here,
     * so callers convert times and flags themselves.
     */
    public static class ResultBean {

        private String appInsideParam;
        private String bannerAppJump;
        /**
         * The only field that is an object rather than a string; it stays null until set, so
         * callers reading age or name must check it first.
         */
        private BannerAppJumpParamsBean bannerAppJumpParams;
        private String bannerDesc;
        private String bannerH5Jump;
        /**
         * Kept as a plain string, unlike bannerAppJumpParams, so any structure inside it has to be
         * parsed by the caller.
         */
        private String bannerH5JumpParams;
        private String bannerImageUrl;
        private String dictValue;
        private String effectBeginTime;
        private String effectEndTime;
        private String effectType;
        private String h5InsideParam;
        private String isH5;
        private String url;

        public String getAppInsideParam() {
            return appInsideParam;
        }

        public void setAppInsideParam(String appInsideParam) {
            this.appInsideParam = appInsideParam;
        }

        public String getBannerAppJump() {
            return bannerAppJump;
        }

        public void setBannerAppJump(String bannerAppJump) {
            this.bannerAppJump = bannerAppJump;
        }

        public BannerAppJumpParamsBean getBannerAppJumpParams() {
            return bannerAppJumpParams;
        }

        public void setBannerAppJumpParams(BannerAppJumpParamsBean bannerAppJumpParams) {
            this.bannerAppJumpParams = bannerAppJumpParams;
        }

        public String getBannerDesc() {
            return bannerDesc;
        }

        public void setBannerDesc(String bannerDesc) {
            this.bannerDesc = bannerDesc;
        }

        public String getBannerH5Jump() {
            return bannerH5Jump;
        }

        public void setBannerH5Jump(String bannerH5Jump) {
            this.bannerH5Jump = bannerH5Jump;
        }

        public String getBannerH5JumpParams() {
            return bannerH5JumpParams;
        }

        public void setBannerH5JumpParams(String bannerH5JumpParams) {
            this.bannerH5JumpParams = bannerH5JumpParams;
        }

        public String getBannerImageUrl() {
            return bannerImageUrl;
        }

        public void setBannerImageUrl(String bannerImageUrl) {
            this.bannerImageUrl = bannerImageUrl;
        }

        public String getDictValue() {
            return dictValue;
        }

        public void setDictValue(String dictValue) {
            this.dictValue = dictValue;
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

        public String getH5InsideParam() {
            return h5InsideParam;
        }

        public void setH5InsideParam(String h5InsideParam) {
            this.h5InsideParam = h5InsideParam;
        }

        public String getIsH5() {
            return isH5;
        }

        public void setIsH5(String isH5) {
            this.isH5 = isH5;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Serializes this banner with fastjson, so the nested bannerAppJumpParams appears inside
         * the same JSON text.
         */
        @Override
        public String toString() {
            return JSON.toJSONString(this);
        }

        /**
         * Holds just two strings, age and name, with a JSON toString of its own.
         */
        public static class BannerAppJumpParamsBean {

            private String age;
            private String name;

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            @Override
            public String toString() {
                return JSON.toJSONString(this);
            }
        }
    }
}
