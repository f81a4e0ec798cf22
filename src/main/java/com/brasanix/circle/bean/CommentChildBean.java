/*
 * Holds one page of reply entries plus a total count as plain fields with no logic: each getter
 * hands back the stored reference and each setter replaces it. total is a boxed Integer and
 * nothing ties it to result's size, so it can differ from the number of entries held here.
 */
package com.brasanix.circle.bean;

import java.util.ArrayList;

/**
 * One page of the replies under a comment.
 */
public class CommentChildBean {
    /**
     * Boxed, so it reads null until set, and unboxing a null into an int throws
     * NullPointerException.
     */
    private Integer total;
    private ArrayList<ListBean> result;

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this bean.
     */
    public ArrayList<ListBean> getResult() {
        return result;
    }

    public void setResult(ArrayList<ListBean> result) {
        this.result = result;
    }

    /**
     * One reply. id is a primitive int and reads 0 when unset, while every other field stays null
     * until its setter runs.
     */
    public static class ListBean {
        private int id;
        private String userId;
        private String nickName;
        private String headImgUrl;
        private String content;
        /**
         * Typed as CharSequence, so it can hold styled text as well as a String; nothing here
         * keeps it in step with content.
         */
        private CharSequence comment;
        private String isEmp;
        private String referenceUserId;
        private String referenceUserNickName;
        private String positionTag;
        /**
         * A reference to a CommentBean.ResultBean object, held as given; the setter only assigns
         * it and leaves the other fields as they are.
         */
        private CommentBean.ResultBean commentBean;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public CharSequence getComment() {
            return comment;
        }

        public void setComment(CharSequence comment) {
            this.comment = comment;
        }

        public String getIsEmp() {
            return isEmp;
        }

        public void setIsEmp(String isEmp) {
            this.isEmp = isEmp;
        }

        public String getReferenceUserId() {
            return referenceUserId;
        }

        public void setReferenceUserId(String referenceUserId) {
            this.referenceUserId = referenceUserId;
        }

        public String getReferenceUserNickName() {
            return referenceUserNickName;
        }

        public void setReferenceUserNickName(String referenceUserNickName) {
            this.referenceUserNickName = referenceUserNickName;
        }

        public String getPositionTag() {
            return positionTag;
        }

        public void setPositionTag(String positionTag) {
            this.positionTag = positionTag;
        }

        public CommentBean.ResultBean getCommentBean() {
            return commentBean;
        }

        public void setCommentBean(CommentBean.ResultBean commentBean) {
            this.commentBean = commentBean;
        }
    }
}
