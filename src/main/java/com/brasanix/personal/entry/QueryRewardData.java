/*
 * Pairs a list of prize ResultBeans with an int count of draws left; LuckyDrawData reuses
 * ResultBean for the single prize a draw returns. Each prize holds an id, type, reward text, image
 * address, a number, a params string, a remark and a record id.
 */
package com.brasanix.personal.entry;

import java.util.List;

/**
 * The eight prizes of the lucky draw, and the draws the user has left.
 */
public class QueryRewardData {
    private List<ResultBean> result;
    /**
     * An int count that reads 0 when never set, which looks the same as no draws left.
     */
    private int times;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public static class ResultBean {
        private String id;
        private String type;
        private String reward;
        private String imgUrl;
        private int number;
        /**
         * An opaque string here; nothing in this class parses it.
         */
        private String params;
        private String remark;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
        /**
         * Declared after the remark methods, which Java allows; it has a getter but no setter in
         * this class.
         */
        private String record_id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getParams() {
            return params;
        }

        public void setParams(String params) {
            this.params = params;
        }

        public String getRecord_id() {
            return record_id;
        }
    }
}
