/*
 * Wraps a page of broadcasts; each ResultBean holds the text, an image address, the push time and
 * a read flag, all stored and returned without change.
 */
package com.brasanix.personal.entry;

import java.util.List;

/**
 * One page of the platform's broadcasts.
 */
public class NewsRadioData {
    /**
     * Null until set.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String content;
        /**
         * An address string only, left null when never set.
         */
        private String imgUrl;
        private String pushTime;
        /**
         * Int flag; an unset field reads 0, the same as an explicit 0.
         */
        private int isRead;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getPushTime() {
            return pushTime;
        }

        public void setPushTime(String pushTime) {
            this.pushTime = pushTime;
        }

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }
    }
}
