/*
 * Holds one result record of flags, time bounds and text, with ResultBean nested inside a wrapper
 * that carries only that record. Nothing here validates or converts values. Each getter returns
 * what its setter last stored, and unset fields keep their defaults: null for text and 0 for the
 * int flags.
 */
package com.brasanix.shop.bean;

/**
 * 权限数据
 */
public class AuthorityData {

    /**
     * Null until setResult is called, so a caller reading getResult().getX() must check for null
     * first.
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
         * Times are plain strings with no format check. Comparing two of them as text orders them
         * by time only when both share one fixed-width layout, since "10:00" sorts before "9:00".
         */
        private String endTime;
        private int isHaveLive;
        private int isHaveLiving;
        private int isPunishment;
        private String punishmentTip;
        private String reason;
        private String startTime;

        public String getEndTime() {
            return endTime;
        }

        public int getIsHaveLive() {
            return isHaveLive;
        }

        public int getIsHaveLiving() {
            return isHaveLiving;
        }

        public int getIsPunishment() {
            return isPunishment;
        }

        public String getPunishmentTip() {
            return punishmentTip;
        }

        public String getReason() {
            return reason;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setIsHaveLive(int isHaveLive) {
            this.isHaveLive = isHaveLive;
        }

        public void setIsHaveLiving(int isHaveLiving) {
            this.isHaveLiving = isHaveLiving;
        }

        public void setIsPunishment(int isPunishment) {
            this.isPunishment = isPunishment;
        }

        public void setPunishmentTip(String punishmentTip) {
            this.punishmentTip = punishmentTip;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }
}
