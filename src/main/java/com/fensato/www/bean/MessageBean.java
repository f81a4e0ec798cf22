/*
 * Holds three unread counts under result, read through getters only.
 */
package com.fensato.www.bean;

/** The user's unread message counts: interactions, notices and new followers. */
public class MessageBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * These are ints that read 0 when absent. There are no setters, so the counts change only
         * by direct field access and otherwise read 0.
         */
        private int interactionCount;
        private int noticeCount;
        private int focusCount;

        public int getInteractionCount() {
            return interactionCount;
        }

        public int getNoticeCount() {
            return noticeCount;
        }

        public int getFocusCount() {
            return focusCount;
        }
    }
}
