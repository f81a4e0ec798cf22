package com.brasanix.circle.bean;

import java.util.List;

/**
 * New answers to the questions the user follows.
 */
public class HomeFollowAnswerBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String id;
        private String questionContent;
        private String content;
        private String newAswerNum;
        private List<String> imgArr;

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

        public List<String> getImgArr() {
            return imgArr;
        }

        public void setImgArr(List<String> imgArr) {
            this.imgArr = imgArr;
        }
    }
}
