/*
 * Wraps a single result object that carries a record count and three change figures. All four are
 * held as Strings, so a caller that needs arithmetic or comparison must parse them and handle null
 * when a value was never set.
 */
package com.brasanix.zimeihui.entity.health;

public class WeightInfoData {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * The fields are declared in two groups, but that order has no effect; all four are
     * independent text values, each with a matching getter and setter.
     */
    public static class ResultBean {

        private String recordCount;

        public String getRecordCount() {
            return recordCount;
        }

        public void setRecordCount(String recordCount) {
            this.recordCount = recordCount;
        }

        private String weightChange;
        private String bmiScoreChange;
        private String bodyFatRateChange;

        public String getWeightChange() {
            return weightChange;
        }

        public void setWeightChange(String weightChange) {
            this.weightChange = weightChange;
        }

        public String getBmiScoreChange() {
            return bmiScoreChange;
        }

        public void setBmiScoreChange(String bmiScoreChange) {
            this.bmiScoreChange = bmiScoreChange;
        }

        public String getBodyFatRateChange() {
            return bodyFatRateChange;
        }

        public void setBodyFatRateChange(String bodyFatRateChange) {
            this.bodyFatRateChange = bodyFatRateChange;
        }
    }
}
