/*
 * Holds a server answer listing topics the user can pick, each with its category, text, images and
 * a local selection flag. The outer class only wraps the list, and ResultBean carries one topic
 * and turns itself into JSON text through toString.
 */
package com.brasanix.circle.bean;

import java.util.List;

/**
 * Topics to pick from.
 */
public class SelectTopicBean {
    /**
     * Null until setResult runs; the getter returns this same list object, so adding to or
     * removing from it changes the bean.
     */
    private java.util.ArrayList<ResultBean> result;

    public java.util.ArrayList<ResultBean> getResult() {
        return result;
    }

    public void setResult(java.util.ArrayList<ResultBean> result) {
        this.result = result;
    }

    /**
     * One pickable topic. Every field but isSelect is a String that starts null, and isSelect
     * starts false.
     */
    public static class ResultBean {
        private String id;
        private String topicName;
        private String categoryId;
        private String categoryName;
        private String content;
        private String mainImgUrl;
        private String coverImgUrl;
        /**
         * Width and height are kept as text, so a caller must parse them before using them as
         * numbers, and a missing value stays null rather than 0.
         */
        private String coverImgWidth;
        private String coverImgHeight;
        /**
         * False on a new bean until setIsSelect(true) is called.
         */
        private boolean isSelect;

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

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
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

        public String getCoverImgHeight() {
            return coverImgHeight;
        }

        public void setCoverImgHeight(String coverImgHeight) {
            this.coverImgHeight = coverImgHeight;
        }

        public boolean getIsSelect() {
            return isSelect;
        }

        public void setIsSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }

        /** Its JSON: the pick pages hand a topic or a category back as this text. */
        @Override
        public String toString() {
            // fastjson writes the bean through its getters, so the text carries the selection flag
            // as well as the server fields, and fields still null are left out because fastjson
            // omits nulls by default.
            return com.alibaba.fastjson.JSON.toJSONString(this);
        }
    }
}
