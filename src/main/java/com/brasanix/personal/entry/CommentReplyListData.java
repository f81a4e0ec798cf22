/*
 * Wraps a list of ChildCommentBean, the same element type CommentBean.ChildComment keeps in its
 * list.
 */
package com.brasanix.personal.entry;

import java.util.List;

/**
 * More replies of a comment.
 */
public class CommentReplyListData {
    private List<ChildCommentBean> result;

    public List<ChildCommentBean> getResult() {
        return result;
    }

    public void setResult(List<ChildCommentBean> result) {
        this.result = result;
    }
}
