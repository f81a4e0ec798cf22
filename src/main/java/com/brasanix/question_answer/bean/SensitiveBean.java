/*
 * AnswerView and ArticleView both receive this bean when publishing is refused.
 */
package com.brasanix.question_answer.bean;

import java.util.List;

/**
 * 发布内容含敏感词时的错误信息：position 1 为正文，2 为标题
 */
public class SensitiveBean {

    private String tip;
    /**
     * An int reads 0 when unset, which matches neither 1 nor 2.
     */
    private int position;
    /**
     * Null when not set, so guard before iterating the words.
     */
    private List<String> wordsArr;

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<String> getWordsArr() {
        return wordsArr;
    }

    public void setWordsArr(List<String> wordsArr) {
        this.wordsArr = wordsArr;
    }
}
