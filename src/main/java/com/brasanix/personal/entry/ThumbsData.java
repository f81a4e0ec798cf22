/*
 * Wraps a page of like messages; each ResultBean holds the sender's id, name, head image and level
 * image, the liked theme's id and type, its media type and text, the send time and a read flag.
 * Every field is a string, and every getter returns its field as last set, null when never set.
 */
package com.brasanix.personal.entry;

import java.util.List;

/**
 * One page of the likes the user's posts and comments received.
 */
public class ThumbsData {
    /**
     * Null until setResult runs.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String sendFrom;
        private String senderName;
        private String senderHeadImgUrl;
        private String ownerLevelImg;
        private String themeId;
        /**
         * themeType and mediaType are strings, so branching on them compares text with equals.
         */
        private String themeType;
        private String mediaType;
        private String content;
        /**
         * The send time stays an unparsed string.
         */
        private String sendTime;
        /**
         * A string here, unlike the int isRead of NewsFansData, NewsNoticeData and NewsRadioData,
         * so a read check compares text and never numbers.
         */
        private String isRead;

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

        public String getOwnerLevelImg() {
            return ownerLevelImg;
        }

        public void setOwnerLevelImg(String ownerLevelImg) {
            this.ownerLevelImg = ownerLevelImg;
        }

        public String getThemeId() {
            return themeId;
        }

        public void setThemeId(String themeId) {
            this.themeId = themeId;
        }

        public String getThemeType() {
            return themeType;
        }

        public void setThemeType(String themeType) {
            this.themeType = themeType;
        }

        public String getMediaType() {
            return mediaType;
        }

        public void setMediaType(String mediaType) {
            this.mediaType = mediaType;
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

        public String getIsRead() {
            return isRead;
        }

        public void setIsRead(String isRead) {
            this.isRead = isRead;
        }
    }
}
