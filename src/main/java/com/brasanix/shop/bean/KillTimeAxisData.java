/*
 * Holds a list of time-slot entries, each with start, end and show times and a status. Every value
 * is a String, so this class enforces no time format or ordering between startTime and endTime.
 */
package com.brasanix.shop.bean;

import java.util.List;

public class KillTimeAxisData {


    /**
     * getResult returns this same list object, not a copy, so a caller's changes to it are seen
     * here.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * A plain bean with an implicit no-argument constructor and no equals or hashCode. Two entries
     * with equal fields are therefore still different objects under equals.
     */
    public static class ResultBean {

        private String endTime;
        private String seckillStatus;
        private String showTime;
        private String startTime;

        public String getEndTime() {
            return endTime;
        }

        public String getSeckillStatus() {
            return seckillStatus;
        }

        public String getShowTime() {
            return showTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setSeckillStatus(String seckillStatus) {
            this.seckillStatus = seckillStatus;
        }

        public void setShowTime(String showTime) {
            this.showTime = showTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }
}
