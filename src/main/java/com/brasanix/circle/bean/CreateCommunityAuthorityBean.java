/*
 * Holds the answer to whether a community may be created: a boolean flag, a tip text, and the
 * current and limit counts as strings. fastjson fills it through the setters, and toString writes
 * it back as JSON.
 */
package com.brasanix.circle.bean;

import com.alibaba.fastjson.JSON;

public class CreateCommunityAuthorityBean {

    /**
     * Null when the response has no result object.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * limitNum and currNum are strings, so comparing them needs parsing first; either may be
         * null.
         */
        private String limitNum;
        /**
         * A boolean, so a missing key reads as false; isFlag is the getter fastjson maps to the
         * flag key.
         */
        private boolean flag;
        /**
         * Free text from the response; null when absent.
         */
        private String tipInfo;
        private String currNum;

        public String getLimitNum() {
            return limitNum;
        }

        public void setLimitNum(String limitNum) {
            this.limitNum = limitNum;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public String getTipInfo() {
            return tipInfo;
        }

        public void setTipInfo(String tipInfo) {
            this.tipInfo = tipInfo;
        }

        public String getCurrNum() {
            return currNum;
        }

        public void setCurrNum(String currNum) {
            this.currNum = currNum;
        }

        @Override
        public String toString() {
            // Writes all four fields as JSON through fastjson.
            return JSON.toJSONString(this);
        }
    }

    @Override
    public String toString() {
        // Nests the result's JSON, or null when result is unset.
        return JSON.toJSONString(this);
    }
}
