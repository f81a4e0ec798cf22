/*
 * Wraps the reply to saving a comment: a single result with three int values, the current points,
 * an update total and the new comment id.
 */
package com.brasanix.personal.entry;

public class SaveCommentData {

    private ResultBean result;


    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * The three values are primitive ints, so any value never set reads as 0 rather than null.
         */
        private int currentPoints;
        private int updateTotal;
        private int commentId;

        public int getCurrentPoints() {
            return currentPoints;
        }

        public void setCurrentPoints(int currentPoints) {
            this.currentPoints = currentPoints;
        }

        public int getUpdateTotal() {
            return updateTotal;
        }

        public void setUpdateTotal(int updateTotal) {
            this.updateTotal = updateTotal;
        }

        public int getCommentId() {
            return commentId;
        }

        public void setCommentId(int commentId) {
            this.commentId = commentId;
        }
    }
}
