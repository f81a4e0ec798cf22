/*
 * Carries one list of interaction messages. Each entry names the comment and the theme it belongs
 * to, the theme and resource statuses, the media and message types, the sender (id, name, avatar),
 * the text and the send time. Every value is a string passed through plain accessors, with no
 * checks and no copying.
 */
package com.brasanix.personal.entry;

import java.util.List;

/**
 * The interaction messages (likes, comments, replies) of the message center.
 */
public class InteractionMsgBean {
    /**
     * Null until set. The getter returns the stored list reference.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * The comment the message refers to. It can be null for messages that carry no comment.
         */
        private String commentId;
        /**
         * Together with themeName, identifies the item the message is about. The id and the name
         * are stored independently and never cross-checked.
         */
        private String themeId;
        private String themeName;
        /**
         * A String status code, kept apart from resourceStatus. Neither value is interpreted here,
         * so callers compare them with equals.
         */
        private String themeStatus;
        /**
         * A second status string, independent of themeStatus. The code values are not defined in
         * this class.
         */
        private String resourceStatus;
        /**
         * A String code, like mediaType in CommentListData.ResultBean. Its values are not listed
         * here.
         */
        private String mediaType;
        private String msgType;
        /**
         * Named sendFrom, unlike senderId in CommentListData.ResultBean. The getter and setter
         * follow this spelling.
         */
        private String sendFrom;
        private String senderName;
        private String senderHeadImgUrl;
        private String content;
        /**
         * Kept as a string. No date parsing happens here.
         */
        private String sendTime;

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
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

        public String getMediaType() {
            return mediaType;
        }

        public void setMediaType(String mediaType) {
            this.mediaType = mediaType;
        }

        public String getMsgType() {
            return msgType;
        }

        public void setMsgType(String msgType) {
            this.msgType = msgType;
        }

        public String getSendFrom() {
            return sendFrom;
        }

        public void setSendFrom(String sendFrom) {
            this.sendFrom = sendFrom;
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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }
    }
}
