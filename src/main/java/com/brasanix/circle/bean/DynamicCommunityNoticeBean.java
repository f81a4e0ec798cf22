/*
 * Holds a circle's notice entries as a list of plain records; getResult returns the stored list
 * itself and setResult replaces it, so either the list or an entry can be null.
 */
package com.brasanix.circle.bean;

/**
 * A circle's announcement.
 */
public class DynamicCommunityNoticeBean {
    private java.util.ArrayList<ResultBean> result;

    public java.util.ArrayList<ResultBean> getResult() {
        return result;
    }

    public void setResult(java.util.ArrayList<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String mediaType;
        /**
         * id is a primitive int and reads 0 when unset, so a 0 cannot be told apart from a missing
         * id; mediaType, content and createTime are strings kept as given.
         */
        private int id;
        private String content;
        private String createTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getMediaType() {
            return mediaType;
        }

        public void setMediaType(String mediaType) {
            this.mediaType = mediaType;
        }
    }
}
