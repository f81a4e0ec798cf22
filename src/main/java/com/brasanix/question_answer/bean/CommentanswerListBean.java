/*
 * Holds a page of question and answer notices as a list of ResultBean entries, each a flat record
 * of Strings with matching getters and setters.
 */
package com.brasanix.question_answer.bean;

import java.util.ArrayList;

/**
 * 问答通知列表（回答了你的问题、评论了你的回答）
 */
public class CommentanswerListBean {

    /**
     * Null until set, so callers check it before iterating; the getter returns the stored list
     * itself, not a copy.
     */
    private ArrayList<ResultBean> result;

    public ArrayList<ResultBean> getResult() {
        return result;
    }

    public void setResult(ArrayList<ResultBean> result) {
        this.result = result;
    }

    /**
     * Every field starts null and changes only through its setter.
     */
    public static class ResultBean {

        /**
         * msgType is a plain String, so code that branches on it compares text rather than an enum
         * or int.
         */
        private String msgType;
        private String senderName;
        private String senderHeadImgUrl;
        /**
         * sendTime is also a String, so any parsing, ordering or formatting of it happens outside
         * this bean.
         */
        private String sendTime;
        private String content;
        private String themeId;
        private String themeName;
        /**
         * Both status fields are Strings as well, so checks on them must match the exact text that
         * was set.
         */
        private String themeStatus;
        private String resourceStatus;
        private String commentId;

        public String getMsgType() {
            return msgType;
        }

        public void setMsgType(String msgType) {
            this.msgType = msgType;
        }

        public String getSenderName() {
            return senderName;
        }

        public void setSenderName(String senderName) {
            this.senderName = senderName;
        }

        public String getSenderHeadImgUrl() {
            return senderHeadImgUrl;
        }

        public void setSenderHeadImgUrl(String senderHeadImgUrl) {
            this.senderHeadImgUrl = senderHeadImgUrl;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getThemeId() {
            return themeId;
        }

        public void setThemeId(String themeId) {
            this.themeId = themeId;
        }

        public String getThemeName() {
            return themeName;
        }

        public void setThemeName(String themeName) {
            this.themeName = themeName;
        }

        public String getThemeStatus() {
            return themeStatus;
        }

        public void setThemeStatus(String themeStatus) {
            this.themeStatus = themeStatus;
        }

        public String getResourceStatus() {
            return resourceStatus;
        }

        public void setResourceStatus(String resourceStatus) {
            this.resourceStatus = resourceStatus;
        }

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }
    }
}
