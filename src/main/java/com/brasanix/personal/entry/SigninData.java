package com.brasanix.personal.entry;

import java.util.List;

/**
 * The days of the sign in cycle; complete "1" marks a day signed.
 */
public class SigninData {
    private List<result> result;

    public List<result> getResult() {
        return result;
    }

    public void setResult(List<result> result) {
        this.result = result;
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
