/*
 * Only the nested ResultBean holds data, a topic's id and name as strings; the outer class has no
 * fields and acts as its namespace.
 */
package com.brasanix.circle.bean;

public class QueryHotTopicBean {

    public static class ResultBean {
        private String topicId;
        private String topicName;

        public String getTopicId() {
            return topicId;
        }

        public void setTopicId(String topicId) {
            this.topicId = topicId;
        }

        public String getTopicName() {
            return topicName;
        }

        public void setTopicName(String topicName) {
            this.topicName = topicName;
        }
    }
}
