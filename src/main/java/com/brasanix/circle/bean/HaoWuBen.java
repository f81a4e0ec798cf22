/*
 * Holds a page of review topics, each a topic name, cover image address and joinNum, stored as
 * given; getResult returns the stored list itself.
 */
package com.brasanix.circle.bean;

/**
 * One page of goods reviews.
 */
public class HaoWuBen {
    private java.util.List<ResultBean> result;

    public java.util.List<ResultBean> getResult() {
        return result;
    }

    public void setResult(java.util.List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String topicName;
        private String coverImgUrl;
        /**
         * A count kept as text; it must be parsed before arithmetic, and non-numeric or null text
         * makes Integer.parseInt throw NumberFormatException.
         */
        private String joinNum;

        public String getTopicName() {
            return topicName;
        }

        public void setTopicName(String topicName) {
            this.topicName = topicName;
        }

        public String getCoverImgUrl() {
            return coverImgUrl;
        }

        public void setCoverImgUrl(String coverImgUrl) {
            this.coverImgUrl = coverImgUrl;
        }

        public String getJoinNum() {
            return joinNum;
        }

        public void setJoinNum(String joinNum) {
            this.joinNum = joinNum;
        }
    }
}
