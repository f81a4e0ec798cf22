/*
 * Wraps the topics a search returns, each with an id, a name, text, a main image and a note count,
 * all held as text. The outer class only holds the list.
 */
package com.brasanix.circle.bean;

import java.util.List;

/**
 * Topics that match a search.
 */
public class TopicSearchListBean {
    /**
     * Null until setResult runs; getResult returns this same list object, not a copy.
     */
    private java.util.ArrayList<ResultBean> result;

    public java.util.ArrayList<ResultBean> getResult() {
        return result;
    }

    public void setResult(java.util.ArrayList<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String id;
        private String topicName;
        private String content;
        private String mainImgUrl;
        /**
         * Held as text, so it must be parsed before any arithmetic, and a missing count stays null
         * rather than 0.
         */
        private String noteNumber;

        public String getTopicName() {
            return topicName;
        }

        public void setTopicName(String topicName) {
            this.topicName = topicName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getMainImgUrl() {
            return mainImgUrl;
        }

        public void setMainImgUrl(String mainImgUrl) {
            this.mainImgUrl = mainImgUrl;
        }

        public String getNoteNumber() {
            return noteNumber;
        }

        public void setNoteNumber(String noteNumber) {
            this.noteNumber = noteNumber;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
