/*
 * Holds the reply to posting an answer; the int id inside result reads 0 until it is set.
 */
package com.brasanix.question_answer.bean;

/**
 * 发布回答的返回
 */
public class AnswerAddBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
