/*
 * Wraps a list of topic entries. An entry is either read from data, with id, images and note
 * count, or built from a name alone by the one-argument constructor.
 */
package com.brasanix.circle.bean;

import java.util.List;

/**
 * A list of topics.
 */
public class TopicListBean {
    private java.util.ArrayList<ResultBean> result;

    public java.util.ArrayList<ResultBean> getResult() {
        return result;
    }

    public void setResult(java.util.ArrayList<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * False unless setAdd(true) is called; neither constructor sets it.
         */
        private boolean add;
        private String id;
        private String topicName;
        private String mainImgUrl;
        private String coverImgUrl;
        private String noteCount;

        /**
         * Declaring the constructor below removes Java's default one, so this empty constructor is
         * written out to keep building an entry with no arguments possible.
         */
        public ResultBean() {
        }

        /**
         * Only the name is set; id, images and note count stay null and add stays false.
         */
        public ResultBean(String topicName) {
            this.topicName = topicName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTopicName() {
            return topicName;
        }

        public void setTopicName(String topicName) {
            this.topicName = topicName;
        }

        public String getMainImgUrl() {
            return mainImgUrl;
        }

        public void setMainImgUrl(String mainImgUrl) {
            this.mainImgUrl = mainImgUrl;
        }

        public String getCoverImgUrl() {
            return coverImgUrl;
        }

        public void setCoverImgUrl(String coverImgUrl) {
            this.coverImgUrl = coverImgUrl;
        }

        public String getNoteCount() {
            return noteCount;
        }

        public void setNoteCount(String noteCount) {
            this.noteCount = noteCount;
        }

        public boolean getAdd() {
            return add;
        }

        public void setAdd(boolean add) {
            this.add = add;
        }
    }
}
