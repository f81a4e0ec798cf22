/*
 * Models a recommended-topic response as two lists of topic entries, one for image topics and one
 * for text topics, held under a single result object. The nested types are plain property holders
 * shaped for fastjson, which fills them by matching JSON keys to setter names and reads them back
 * through the getters when ResultBean.toString serializes. No field is checked or converted. A key
 * missing from the input leaves its field null, and every numeric-looking value arrives as a
 * String that callers must parse themselves.
 */
package com.brasanix.circle.bean;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class RecommendedTopicBean {

    /**
     * Stays null until setResult is called. The outer class has no toString of its own, so
     * printing it gives Object's default text rather than JSON.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Either list is null when its key is absent and may be empty when present, so check both
         * cases before iterating. The getters return the stored list itself, so changes made
         * through them show up in this object.
         */
        private List<ImgTopicListBean> imgTopicList;
        private List<TextTopicListBean> textTopicList;

        public List<ImgTopicListBean> getImgTopicList() {
            return imgTopicList;
        }

        public void setImgTopicList(List<ImgTopicListBean> imgTopicList) {
            this.imgTopicList = imgTopicList;
        }

        public List<TextTopicListBean> getTextTopicList() {
            return textTopicList;
        }

        public void setTextTopicList(List<TextTopicListBean> textTopicList) {
            this.textTopicList = textTopicList;
        }

        @Override
        public String toString() {
            // Serializes through the getters, so both nested lists and every entry in them are
            // rendered. Under fastjson's default settings, null lists and null entry fields are
            // left out of the text.
            return JSON.toJSONString(this);
        }

        /**
         * Entry of the image list. It holds the same eleven String properties as
         * TextTopicListBean, declared in a different order. The two can be read the same way, but
         * they are distinct types with no shared parent.
         */
        public static class ImgTopicListBean {
            private String coverImgUrl;
            /**
             * Cover width and height are kept as text. Parse them before any size arithmetic, e.g.
             * Integer.parseInt("750") gives 750. Guard for null or non-numeric values, which make
             * that call throw.
             */
            private String coverImgWidth;
            /**
             * This flag is a String, not a boolean, so any test must compare its text value.
             */
            private String isRecommend;
            private String contents;
            /**
             * joinNum, noteNum and noteClick are counts kept as Strings with no parsing or
             * default. An absent count is null rather than zero.
             */
            private String joinNum;
            private String mainImgUrl;
            private String topicName;
            private String coverImgHeight;
            private String id;
            private String noteNum;
            private String noteClick;

            public String getCoverImgUrl() {
                return coverImgUrl;
            }

            public void setCoverImgUrl(String coverImgUrl) {
                this.coverImgUrl = coverImgUrl;
            }

            public String getCoverImgWidth() {
                return coverImgWidth;
            }

            public void setCoverImgWidth(String coverImgWidth) {
                this.coverImgWidth = coverImgWidth;
            }

            public String getIsRecommend() {
                return isRecommend;
            }

            public void setIsRecommend(String isRecommend) {
                this.isRecommend = isRecommend;
            }

            public String getContents() {
                return contents;
            }

            public void setContents(String contents) {
                this.contents = contents;
            }

            public String getJoinNum() {
                return joinNum;
            }

            public void setJoinNum(String joinNum) {
                this.joinNum = joinNum;
            }

            public String getMainImgUrl() {
                return mainImgUrl;
            }

            public void setMainImgUrl(String mainImgUrl) {
                this.mainImgUrl = mainImgUrl;
            }

            public String getTopicName() {
                return topicName;
            }

            public void setTopicName(String topicName) {
                this.topicName = topicName;
            }

            public String getCoverImgHeight() {
                return coverImgHeight;
            }

            public void setCoverImgHeight(String coverImgHeight) {
                this.coverImgHeight = coverImgHeight;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getNoteNum() {
                return noteNum;
            }

            public void setNoteNum(String noteNum) {
                this.noteNum = noteNum;
            }

            public String getNoteClick() {
                return noteClick;
            }

            public void setNoteClick(String noteClick) {
                this.noteClick = noteClick;
            }
        }

        /**
         * Entry of the text list. It has no toString, so it is rendered as JSON only when reached
         * through ResultBean.toString.
         */
        public static class TextTopicListBean {
            private String coverImgUrl;
            private String coverImgWidth;
            private String isRecommend;
            private String id;
            private String joinNum;
            private String mainImgUrl;
            private String topicName;
            private String coverImgHeight;
            private String noteNum;
            private String noteClick;
            /**
             * contents is declared last here but first among the later fields in ImgTopicListBean.
             * fastjson matches keys by property name, so declaration order does not affect
             * parsing.
             */
            private String contents;

            public String getCoverImgUrl() {
                return coverImgUrl;
            }

            public void setCoverImgUrl(String coverImgUrl) {
                this.coverImgUrl = coverImgUrl;
            }

            public String getCoverImgWidth() {
                return coverImgWidth;
            }

            public void setCoverImgWidth(String coverImgWidth) {
                this.coverImgWidth = coverImgWidth;
            }

            public String getIsRecommend() {
                return isRecommend;
            }

            public void setIsRecommend(String isRecommend) {
                this.isRecommend = isRecommend;
            }

            public String getContents() {
                return contents;
            }

            public void setContents(String contents) {
                this.contents = contents;
            }

            public String getJoinNum() {
                return joinNum;
            }

            public void setJoinNum(String joinNum) {
                this.joinNum = joinNum;
            }

            public String getMainImgUrl() {
                return mainImgUrl;
            }

            public void setMainImgUrl(String mainImgUrl) {
                this.mainImgUrl = mainImgUrl;
            }

            public String getTopicName() {
                return topicName;
            }

            public void setTopicName(String topicName) {
                this.topicName = topicName;
            }

            public String getCoverImgHeight() {
                return coverImgHeight;
            }

            public void setCoverImgHeight(String coverImgHeight) {
                this.coverImgHeight = coverImgHeight;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getNoteNum() {
                return noteNum;
            }

            public void setNoteNum(String noteNum) {
                this.noteNum = noteNum;
            }

            public String getNoteClick() {
                return noteClick;
            }

            public void setNoteClick(String noteClick) {
                this.noteClick = noteClick;
            }
        }
    }
}
