/*
 * Wraps the result of a sign-in: the points awarded as an int and a message string.
 */
package com.brasanix.personal.entry;

/**
 * The reward of a sign in.
 */
public class DoSignData {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * A primitive int, so a result without points reads as 0.
         */
        private int points;
        /**
         * Text stored as given. It may be null.
         */
        private String message;

        public int getPoints() {
            return points;
        }

        public void setPoints(int points) {
            this.points = points;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
