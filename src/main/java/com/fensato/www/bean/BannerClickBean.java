/*
 * Holds a list of banner entries in the same bean style as the activity reply: a JSON mapper fills
 * them through setters, and fastjson prints them through getters. The outer bean wraps an
 * ArrayList of ResultBean. Each entry has display text, two image address fields, begin and end
 * time strings, text flags, and two nested jump parameter beans. Setters store values as given
 * with no checks, so list order, duplicates and nulls come straight from the source.
 */
package com.fensato.www.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

public class BannerClickBean implements Serializable {

    /**
     * Declared as the concrete ArrayList rather than List. It stays null until set. With
     * fastjson's default output, a null list is left out, while an empty one prints as [].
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
        // Prints one JSON object whose result array keeps the list's order, each entry serialized
        // through its getters.
        return JSON.toJSONString(this);
    }

    public static class ResultBean implements Serializable {

        private String bannerH5Jump;
        /**
         * bannerImageUrl and imgUrl are separate fields with their own getters and setters, so
         * setting one never changes the other.
         */
        private String bannerImageUrl;
        private String bannerAppJump;
        private String effectType;
        private String imgUrl;
        private String dictValue;
        /**
         * effectBeginTime and effectEndTime are raw strings. Nothing in this class compares them
         * with each other or with the current time.
         */
        private String effectEndTime;
        private String bannerDesc;
        private String effectBeginTime;
        /**
         * isH5 is a String, not a boolean, so callers compare its text. fastjson names the
         * property isH5 from getIsH5.
         */
        private String isH5;
        private String functionName;
        private BannerH5JumpParamsBean bannerH5JumpParams;
        /**
         * Uses the same AppJumpParamsBean type as the activity reply's app jump, so both replies
         * share one shape for app jump parameters.
         */
        private AppJumpParamsBean bannerAppJumpParams;

        public String getFunctionName() {
            return functionName;
        }

        public void setFunctionName(String functionName) {
            this.functionName = functionName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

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

        public String getBannerAppJump() {
            return bannerAppJump;
        }

        public void setBannerAppJump(String bannerAppJump) {
            this.bannerAppJump = bannerAppJump;
        }

        public BannerH5JumpParamsBean getBannerH5JumpParams() {
            return bannerH5JumpParams;
        }

        public void setBannerH5JumpParams(BannerH5JumpParamsBean bannerH5JumpParams) {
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

        public AppJumpParamsBean getBannerAppJumpParams() {
            return bannerAppJumpParams;
        }

        public void setBannerAppJumpParams(AppJumpParamsBean bannerAppJumpParams) {
            this.bannerAppJumpParams = bannerAppJumpParams;
        }

        @Override
        public String toString() {
            return JSON.toJSONString(this);
        }

        /**
         * Has the same four fields as the activity H5 parameter bean but is a separate class, so a
         * change to one does not carry over to the other.
         */
        public static class BannerH5JumpParamsBean implements Serializable {

            /**
             * Kept as JSONObject maps so nested keys pass through untouched, whatever their names.
             */
            private JSONObject insideParameter;
            private JSONObject externalParameter;
            private String url;
            private String type;

            public String getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public JSONObject getInsideParameter() {
                return insideParameter;
            }

            public void setInsideParameter(JSONObject insideParameter) {
                this.insideParameter = insideParameter;
            }

            public JSONObject getExternalParameter() {
                return externalParameter;
            }

            public void setExternalParameter(JSONObject externalParameter) {
                this.externalParameter = externalParameter;
            }

            @Override
            public String toString() {
                return JSON.toJSONString(this);
            }
        }

    }
}
