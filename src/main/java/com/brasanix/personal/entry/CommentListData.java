/*
 * Carries one page of comment notices. Each entry holds the comment id, media and message types,
 * the sender's id, name and avatar, a level image, an official type, the text, the send time and a
 * read flag. All values except isRead are strings passed through plain accessors with no checks.
 */
package com.brasanix.personal.entry;

import java.util.List;

/**
 * One page of the comments and replies the user received.
 */
public class CommentListData {
    /**
     * Null until set. The getter returns the same list reference that was stored.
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
         * The id of the comment the notice refers to. Nothing here checks that it exists.
         */
        private String commentId;
        /**
         * A String code. The values it can take are not defined in this class, so compare with
         * equals.
         */
        private String mediaType;
        /**
         * Like mediaType, a String code whose values are not listed here.
         */
        private String msgType;
        /**
         * Together with senderName and senderHeadImgUrl, describes who sent the notice. Each of
         * the three can be null independently.
         */
        private String senderId;
        private String senderName;
        private String senderHeadImgUrl;
        /**
         * An image reference kept as a string, with no URL check.
         */
        private String ownerLevelImg;
        /**
         * A String marker. Its values are not enumerated here, so callers must compare strings,
         * not numbers.
         */
        private String officialType;
        private String content;
        /**
         * Kept as a string. No date parsing or format check happens here.
         */
        private String sendTime;
        /**
         * The only int field, so a notice whose flag was never set reads as 0.
         */
        private int isRead;

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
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

        public String getSenderId() {
            return senderId;
        }

        public void setSenderId(String senderId) {
            this.senderId = senderId;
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

        public String getOwnerLevelImg() {
            return ownerLevelImg;
        }

        public void setOwnerLevelImg(String ownerLevelImg) {
            this.ownerLevelImg = ownerLevelImg;
        }

        public String getOfficialType() {
            return officialType;
        }

        public void setOfficialType(String officialType) {
            this.officialType = officialType;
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

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }
    }
}
