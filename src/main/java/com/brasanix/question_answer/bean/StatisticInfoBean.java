/*
 * Wraps a per-user statistics response: the outer object carries only result, and ResultBean holds
 * the user's identity and question and answer counts as strings. Two boolean display flags sit
 * beside the response data. They default to false and are left out of fastjson output, so toString
 * reports only response fields.
 */
package com.brasanix.question_answer.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * 描述   通过Userid获取统计信息的bean
 */

public class StatisticInfoBean {

    /**
     * Stays null when the response has no result key, so callers must check it before reading any
     * count.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String appUserid;
        private String appUserName;
        private String appUserHeadImg;
        /**
         * Counts are kept as the text received; nothing here parses them, so null or empty values
         * reach the caller unchanged.
         */
        private String questionCount;
        private String answerCount;
        private String nowAnswerCount;
        private String nowInviteCount;

        /**
         * Set only from outside; nothing in this class derives it from nowAnswerCount or
         * nowInviteCount.
         */
        @JSONField(serialize = false)
        private boolean newAnswerCountShow=false;
        @JSONField(serialize = false)
        private boolean newInviteCountShow =false;

        public String getAppUserid() {
            return appUserid;
        }

        public void setAppUserid(String appUserid) {
            this.appUserid = appUserid;
        }

        public String getAppUserName() {
            return appUserName;
        }

        public void setAppUserName(String appUserName) {
            this.appUserName = appUserName;
        }

        public String getAppUserHeadImg() {
            return appUserHeadImg;
        }

        public void setAppUserHeadImg(String appUserHeadImg) {
            this.appUserHeadImg = appUserHeadImg;
        }

        public String getQuestionCount() {
            return questionCount;
        }

        public void setQuestionCount(String questionCount) {
            this.questionCount = questionCount;
        }

        public String getAnswerCount() {
            return answerCount;
        }

        public void setAnswerCount(String answerCount) {
            this.answerCount = answerCount;
        }

        public void setNowAnswerCount(String nowAnswerCount) {
            this.nowAnswerCount = nowAnswerCount;
        }

        public void setNowInviteCount(String nowInviteCount) {
            this.nowInviteCount = nowInviteCount;
        }

        public String getNowAnswerCount() {
            return nowAnswerCount;
        }

        public String getNowInviteCount() {
            return nowInviteCount;
        }

        public boolean isNewAnswerCountShow() {
            return newAnswerCountShow;
        }

        public boolean isNewInviteCountShow() {
            return newInviteCountShow;
        }

        public void setNewAnswerCountShow(boolean newAnswerCountShow) {
            this.newAnswerCountShow = newAnswerCountShow;
        }

        public void setNewInviteCountShow(boolean newInviteCountShow) {
            this.newInviteCountShow = newInviteCountShow;
        }

        @Override
        public String toString() {
            return JSON.toJSONString(this);
        }

    }

    /**
     * Nests ResultBean's JSON under result, leaving out both display flags.
     */
    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
