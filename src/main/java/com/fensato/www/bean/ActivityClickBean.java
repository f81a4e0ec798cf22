/*
 * Holds the reply for a single activity as plain getter and setter beans, so a JSON mapper can
 * fill them and fastjson can print them back out. The outer bean wraps one ResultBean. That
 * ResultBean carries text fields, a begin and an end time string, and two nested parameter beans:
 * one of its own H5 type and one AppJumpParamsBean. No method checks or converts a value; each
 * setter stores exactly what it is given, so null and empty strings pass through unchanged.
 */
package com.fensato.www.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class ActivityClickBean implements Serializable {

    /**
     * A single result object, not a list. It stays null until set, and fastjson's default output
     * leaves null properties out, so an empty bean prints as {}.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // fastjson reads every level through its getters rather than calling the nested toString
        // methods, so this one call yields the whole tree as one JSON object.
        return JSON.toJSONString(this);
    }


    public static class ResultBean implements Serializable {

        private String activityH5Jump;
        private String activityImageUrl;
        private String activityDesc;
        private ActivityH5JumpParamsBean activityH5JumpParams;
        /**
         * The begin and end times stay raw strings. Nothing here parses or orders them, so
         * checking that begin comes before end, or that now falls between them, is left to the
         * caller.
         */
        private String effectBeginTime;
        private AppJumpParamsBean activityAppJumpParams;
        private String activityAppJump;
        private String dictValue;
        private String effectEndTime;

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

        public String getActivityH5Jump() {
            return activityH5Jump;
        }

        public void setActivityH5Jump(String activityH5Jump) {
            this.activityH5Jump = activityH5Jump;
        }

        public String getActivityImageUrl() {
            return activityImageUrl;
        }

        public void setActivityImageUrl(String activityImageUrl) {
            this.activityImageUrl = activityImageUrl;
        }

        public String getEffectEndTime() {
            return effectEndTime;
        }

        public void setEffectEndTime(String effectEndTime) {
            this.effectEndTime = effectEndTime;
        }

        public AppJumpParamsBean getActivityAppJumpParams() {
            return activityAppJumpParams;
        }

        public void setActivityAppJumpParams(AppJumpParamsBean activityAppJumpParams) {
            this.activityAppJumpParams = activityAppJumpParams;
        }

        public String getActivityDesc() {
            return activityDesc;
        }

        public void setActivityDesc(String activityDesc) {
            this.activityDesc = activityDesc;
        }

        public ActivityH5JumpParamsBean getActivityH5JumpParams() {
            return activityH5JumpParams;
        }

        public void setActivityH5JumpParams(ActivityH5JumpParamsBean activityH5JumpParams) {
            this.activityH5JumpParams = activityH5JumpParams;
        }

        public String getActivityAppJump() {
            return activityAppJump;
        }

        public void setActivityAppJump(String activityAppJump) {
            this.activityAppJump = activityAppJump;
        }

        /**
         * Prints only this result and its nested beans, without the outer wrapper's result key.
         */
        @Override
        public String toString() {
            return JSON.toJSONString(this);
        }

        /**
         * Parameters for the H5 jump. The two JSONObject fields keep whatever key-value pairs were
         * parsed, while type and url are plain strings.
         */
        public static class ActivityH5JumpParamsBean implements Serializable {

            /**
             * Typing these as JSONObject keeps each nested object as a map, so keys this class
             * does not declare are still kept and printed.
             */
            private JSONObject insideParameter;
            private JSONObject externalParameter;
            private String type;
            private String url;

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

            /**
             * Output includes the parameter maps in full, and null fields are left out.
             */
            @Override
            public String toString() {
                return JSON.toJSONString(this);
            }
        }
    }
}
