/*
 * Wraps a single int flag, isPushNotify, inside a result object reached through plain accessors.
 */
package com.brasanix.personal.entry;

/**
 * The state of the sign in reminder.
 */
public class AwardData {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * A primitive int, so a value that was never set reads as 0.
         */
        private int isPushNotify;

        public int getIsPushNotify() {
            return isPushNotify;
        }

        public void setIsPushNotify(int isPushNotify) {
            this.isPushNotify = isPushNotify;
        }
    }
}
