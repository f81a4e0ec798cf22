package com.brasanix.personal.entry;

/**
 * A comment with the first of its replies.
 */
public class CommentInfoData {
    private CommentBean result;

    public CommentBean getResult() {
        return result;
    }

    public void setResult(CommentBean result) {
        this.result = result;
    }
}
