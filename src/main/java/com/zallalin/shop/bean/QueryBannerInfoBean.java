/*
 * Wraps a list of banner entries, each with an image URL, a description, an effect time window and
 * app and H5 jump targets with parameters. All values stay raw strings, except the app jump
 * parameters, which are a nested object holding name and age. No parsing or validation happens
 * here. Each of the three levels overrides toString to emit fastjson JSON, so printing the outer
 * object prints the whole tree.
 */
package com.zallalin.shop.bean;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

/**
 * 首页实体
 */
public class QueryBannerInfoBean {

    /**
     * result is declared as a concrete ArrayList rather than List and stays null until set, so
     * callers must check it before iterating.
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
     * Plain data for one banner. effectBeginTime and effectEndTime are strings, so comparing them
     * as times needs parsing outside this class. isH5 is text, not a boolean, so it has to be
     * compared as a string value.
     */
    public static class ResultBean {

        private String bannerAppJump;
        /**
         * bannerAppJumpParams is a structured object, whereas bannerH5JumpParams, h5InsideParam
         * and appInsideParam are plain strings.
         */
        private BannerAppJumpParamsBean bannerAppJumpParams;
        private String bannerDesc;
        private String bannerH5Jump;
        private String bannerImageUrl;
        private String bannerH5JumpParams;
        private String effectBeginTime;
        private String effectEndTime;
        private String effectType;
        private String isH5;
        private String h5InsideParam;
        private String appInsideParam;
        private String url;
        private String dictValue;
        public String getBannerH5Jump() {
            return bannerH5Jump;
        }

        public void setBannerH5Jump(String bannerH5Jump) {
            this.bannerH5Jump = bannerH5Jump;
        }

        public String getDictValue() {
            return dictValue;
        }

        public void setDictValue(String dictValue) {
            this.dictValue = dictValue;
        }

        public String getAppInsideParam() {
            return appInsideParam;
        }

        public void setAppInsideParam(String appInsideParam) {
            this.appInsideParam = appInsideParam;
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

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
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

        public String getH5InsideParam() {
            return h5InsideParam;
        }

        public void setH5InsideParam(String h5InsideParam) {
            this.h5InsideParam = h5InsideParam;
        }


        public BannerAppJumpParamsBean getBannerAppJumpParams() {
            return bannerAppJumpParams;
        }

        public void setBannerAppJumpParams(BannerAppJumpParamsBean bannerAppJumpParams) {
            this.bannerAppJumpParams = bannerAppJumpParams;
        }

        /**
         * fastjson serialises through getters, so the nested BannerAppJumpParamsBean appears as an
         * embedded JSON object. Under fastjson's default settings, null fields such as an unset
         * bannerAppJumpParams are left out of the output.
         */
        @Override
        public String toString() {
            return JSON.toJSONString(this);
        }

        /**
         * Two string fields, name and age, both null until set, with the same fastjson-based
         * toString as the levels above it.
         */
        public static class BannerAppJumpParamsBean {

            private String name;
            private String age;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            @Override
            public String toString() {
                return JSON.toJSONString(this);
            }
        }
    }

}
