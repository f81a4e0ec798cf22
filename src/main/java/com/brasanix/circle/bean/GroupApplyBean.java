/*
 * Wraps a single int applyStatus inside result; the int reads 0 when never set, so a 0 cannot be
 * told apart from an absent status, and result itself stays null until set.
 */
package com.brasanix.circle.bean;

/**
 * Whether the user's application to a circle's group is pending.
 */
public class GroupApplyBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private int applyStatus;

        public int getApplyStatus() {
            return applyStatus;
        }

        public void setApplyStatus(int applyStatus) {
            this.applyStatus = applyStatus;
        }
    }
}
