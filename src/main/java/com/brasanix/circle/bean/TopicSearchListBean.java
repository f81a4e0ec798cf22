package com.brasanix.circle.bean;

import java.util.List;

/**
 * Topics that match a search.
 */
public class TopicSearchListBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String topicName;
        private String content;
        private String mainImgUrl;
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
    }
}
