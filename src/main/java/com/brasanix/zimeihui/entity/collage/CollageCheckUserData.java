/*
 * Pairs an int join flag with a text reason inside one nested result object, which is null until
 * set.
 */
package com.brasanix.zimeihui.entity.collage;

/**
 * 能否参加某个团：isJoin 为 0 时不能，reason 为原因
 */
public class CollageCheckUserData {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private int isJoin;
        /**
         * If nothing is set, isJoin defaults to 0, the same value as the not-allowed case, while
         * reason stays null.
         */
        private String reason;

        public int getIsJoin() {
            return isJoin;
        }

        public void setIsJoin(int isJoin) {
            this.isJoin = isJoin;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
}
