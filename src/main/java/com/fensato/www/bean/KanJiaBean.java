/*
 * Wraps a single result of three string fields behind plain getters and setters for a JSON mapper
 * to fill.
 */
package com.fensato.www.bean;

/**
 * Unlike the activity and banner beans, neither class here implements Serializable or overrides
 * toString, so printing gives the default class name and hash.
 */
public class KanJiaBean {

    private ResultBean result;


    /**
     * Static nested, so a mapper can create it without an outer instance.
     */
    public static class ResultBean {

        private String kjWindowCode;
        private String activityId;
        private String tljUrl;

        public String getTljUrl() {
            return tljUrl;
        }

        public void setTljUrl(String tljUrl) {
            this.tljUrl = tljUrl;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getKjWindowCode() {
            return kjWindowCode;
        }

        public void setKjWindowCode(String kjWindowCode) {
            this.kjWindowCode = kjWindowCode;
        }
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }
}
