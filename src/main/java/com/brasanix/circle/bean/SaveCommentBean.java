/*
 * Holds the reply to saving a comment or reply. Its result carries the saved text, image data, the
 * user being replied to, and the ids and counters returned with it. Every field is private and is
 * filled only through its setter. Absent string keys therefore stay null and absent numbers stay
 * 0. Both levels render themselves as JSON through their getters.
 */
package com.brasanix.circle.bean;

import com.alibaba.fastjson.JSON;

/**
 * 保存评论/回复返回bean
 */
public class SaveCommentBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }

    public static class ResultBean {
        private String content;
        private String isEmp;
        private String imageArray;
        private String referenceUserId;
        private String referenceUserNickName;
        /**
         * currentPoints, commentId and updateTotal are primitive ints, so a missing key reads as 0
         * and cannot be told apart from a real 0.
         */
        private int currentPoints;
        private int commentId;
        private int updateTotal;

        /**
         * The field carries an m prefix, but its accessors are getResultBean and setResultBean.
         * fastjson therefore exposes it as the property resultBean, and that name is the one used
         * in the toString output.
         */
        private CommentBean.ResultBean mResultBean;

        public CommentBean.ResultBean getResultBean() {
            return mResultBean;
        }

        public void setResultBean(CommentBean.ResultBean resultBean) {
            mResultBean = resultBean;
        }

        public String getReferenceUserId() {
            return referenceUserId;
        }

        public String getReferenceUserNickName() {
            return referenceUserNickName;
        }

        public void setReferenceUserNickName(String referenceUserNickName) {
            this.referenceUserNickName = referenceUserNickName;
        }

        public void setReferenceUserId(String referenceUserId) {
            this.referenceUserId = referenceUserId;
        }

        public String getImageArray() {
            return imageArray;
        }

        public void setImageArray(String imageArray) {
            this.imageArray = imageArray;
        }

        public String getIsEmp() {
            return isEmp;
        }

        public void setIsEmp(String isEmp) {
            this.isEmp = isEmp;
        }


        public String getContent() {
            return content;
        }

        public int getCurrentPoints() {
            return currentPoints;
        }

        public void setCurrentPoints(int currentPoints) {
            this.currentPoints = currentPoints;
        }

        public int getCommentId() {
            return commentId;
        }

        public void setCommentId(int commentId) {
            this.commentId = commentId;
        }

        public int getUpdateTotal() {
            return updateTotal;
        }

        public void setUpdateTotal(int updateTotal) {
            this.updateTotal = updateTotal;
        }


        public void setContent(String content) {
            this.content = content;
        }

        @Override
        public String toString() {
            return JSON.toJSONString(this);
        }
    }
}
