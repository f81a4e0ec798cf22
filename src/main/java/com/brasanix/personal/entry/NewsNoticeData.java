/*
 * Wraps a page of notices; each ResultBean names the message type, the theme it concerns by id and
 * name, the media type, the text, the send time and a read flag, all returned as last set.
 */
package com.brasanix.personal.entry;

import java.util.List;

/**
 * One page of the notices the user received.
 */
public class NewsNoticeData {
    /**
     * Null until setResult runs, so check it before use.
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
         * msgType and mediaType are strings, so branching on them means comparing text with equals
         * rather than ==.
         */
        private String msgType;
        private String themeId;
        private String themeName;
        private String mediaType;
        private String content;
        private String sendTime;
        /**
         * An int flag; it reads 0 whenever the field was never set.
         */
        private int isRead;

        public String getMsgType() {
            return msgType;
        }

        public void setMsgType(String msgType) {
            this.msgType = msgType;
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

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }
    }
}
