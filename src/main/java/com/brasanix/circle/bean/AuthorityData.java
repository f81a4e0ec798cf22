/*
 * Wraps a single result object whose getters and setters pass the raw values through unchanged;
 * nothing here decides whether a show may start.
 */
package com.brasanix.circle.bean;

/**
 * Whether the user may start a live show, and the punishment that stops it.
 */
public class AuthorityData {
    /**
     * Stays null until set, so callers reading getResult must handle its absence.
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
         * The first two flags are ints that read 0 when no value was set, while isAuthority is a
         * String; compare each in its own type.
         */
        private int isHaveLive;
        private int isPunishment;
        private String reason;
        /**
         * Start and end times stay raw strings; no parsing or check that the start comes before
         * the end happens here.
         */
        private String startTime;
        private String endTime;
        private String isAuthority;

        public int getIsPunishment() {
            return isPunishment;
        }

        public void setIsPunishment(int isPunishment) {
            this.isPunishment = isPunishment;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getIsAuthority() {
            return isAuthority;
        }

        public void setIsAuthority(String isAuthority) {
            this.isAuthority = isAuthority;
        }

        public int getIsHaveLive() {
            return isHaveLive;
        }

        public void setIsHaveLive(int isHaveLive) {
            this.isHaveLive = isHaveLive;
        }
    }
}
