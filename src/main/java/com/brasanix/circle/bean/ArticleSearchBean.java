/*
 * Holds one article hit of a search as plain string properties, nested in an outer class that has
 * no fields of its own.
 */
package com.brasanix.circle.bean;

public class ArticleSearchBean {

    /**
     * Serializable, so a hit can pass through Java serialization; with no declared
     * serialVersionUID the runtime computes one from the class shape, so adding or renaming fields
     * changes it.
     */
    public static class ResultBean implements java.io.Serializable {
        /**
         * Every property, the id included, is a String; callers that need a number must parse it
         * themselves.
         */
        private String id;
        private String nickName;
        private String articleTitle;
        private String articleExtractContent;
        private String articleCoverImgUrl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getArticleTitle() {
            return articleTitle;
        }

        public void setArticleTitle(String articleTitle) {
            this.articleTitle = articleTitle;
        }

        public String getArticleExtractContent() {
            return articleExtractContent;
        }

        public void setArticleExtractContent(String articleExtractContent) {
            this.articleExtractContent = articleExtractContent;
        }

        public String getArticleCoverImgUrl() {
            return articleCoverImgUrl;
        }

        public void setArticleCoverImgUrl(String articleCoverImgUrl) {
            this.articleCoverImgUrl = articleCoverImgUrl;
        }
    }
}
