package com.brasanix.personal.entry;

import java.util.List;

/**
 * The days of the sign in cycle; complete "1" marks a day signed.
 */
public class SigninData {
    private List<result> result;
    private int isSign;
    private int nextPoints;
    private int isPushNotify;

    public List<result> getResult() {
        return result;
    }

    public void setResult(List<result> result) {
        this.result = result;
    }

    /** 1 when the user signed in today. */
    public int getIsSign() {
        return isSign;
    }

    /** The points the next sign in brings. */
    public int getNextPoints() {
        return nextPoints;
    }

    /** 0 when the sign in reminder is on. */
    public int getIsPushNotify() {
        return isPushNotify;
    }

    public static class result {
        private String code;
        private String complete;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getComplete() {
            return complete;
        }

        public void setComplete(String complete) {
            this.complete = complete;
        }
    }
}
