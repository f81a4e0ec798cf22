/*
 * Holds the home pop-up reply. Its result wraps the activity's id, type, image, page code, names
 * and url, plus a nested AppJumpParamsBean.
 */
package com.fensato.www.bean;

/** The activity pop-up of the home page, when one is running (result null when none is). */
public class HomePopWindowClickBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Offers getters only. The class itself never assigns these fields, so they stay null unless
     * they are filled without setters.
     */
    public static class ResultBean {
        private String activityId;
        private String activityType;
        private String activityImageUrl;
        /**
         * dictValue, functionName and url also exist inside jumpParams. Nothing keeps the two
         * copies in step, so callers must pick one source.
         */
        private String dictValue;
        private String functionName;
        private String functionCate;
        private String url;
        private AppJumpParamsBean jumpParams;

        public String getActivityId() {
            return activityId;
        }

        public String getActivityType() {
            return activityType;
        }

        public String getActivityImageUrl() {
            return activityImageUrl;
        }

        public String getDictValue() {
            return dictValue;
        }

        public String getFunctionName() {
            return functionName;
        }

        public String getFunctionCate() {
            return functionCate;
        }

        public String getUrl() {
            return url;
        }

        public AppJumpParamsBean getJumpParams() {
            return jumpParams;
        }
    }
}
