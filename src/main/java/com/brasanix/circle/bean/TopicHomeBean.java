package com.brasanix.circle.bean;

public class TopicHomeBean {

    /**
     * A topic as its edit page reads it back from the topic's JSON.
     */
    public static class ResultBean extends TopicBean {
        private String categoryName;
        private String coverImgWidth;
        private String coverImgHeight;

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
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
    }
}
