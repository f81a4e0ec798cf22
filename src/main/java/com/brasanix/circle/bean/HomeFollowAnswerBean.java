/*
 * Holds a list of answer entries, each pairing a question's text with an answer's text, two ids, a
 * new-answer count and a list of MediaBean items; the class stores them without logic, and
 * getResult returns the stored list itself.
 */
package com.brasanix.circle.bean;

import java.util.List;

/**
 * New answers to the questions the user follows.
 */
public class HomeFollowAnswerBean {
    private java.util.List<ResultBean> result;

    public java.util.List<ResultBean> getResult() {
        return result;
    }

    public void setResult(java.util.List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * answerId and id are two separate strings; nothing here derives either from the other, so
         * code opening an entry must pick the one it needs.
         */
        private String answerId;
        private String id;
        private String questionContent;
        private String content;
        /**
         * A count kept as text; it needs parsing before any arithmetic.
         */
        private String newAswerNum;
        private List<MediaBean> imgArr;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getQuestionContent() {
            return questionContent;
        }

        public void setQuestionContent(String questionContent) {
            this.questionContent = questionContent;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getNewAswerNum() {
            return newAswerNum;
        }

        public void setNewAswerNum(String newAswerNum) {
            this.newAswerNum = newAswerNum;
        }

        public List<MediaBean> getImgArr() {
            return imgArr;
        }

        public void setImgArr(List<MediaBean> imgArr) {
            this.imgArr = imgArr;
        }

        public String getAnswerId() {
            return answerId;
        }

        public void setAnswerId(String answerId) {
            this.answerId = answerId;
        }
    }
}
