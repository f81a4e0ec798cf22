/*
 * Carries the server's verdict on a post's words: the flagged words, a tip to show and a position.
 */
package com.brasanix.circle.bean;

import java.util.List;

/**
 * The sensitive words the server found in a post.
 */
public class SensitiveBean {
    /**
     * An int, so it reads 0 when nothing sets it.
     */
    private int position;
    private String tip;
    private List<String> wordsArr;

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public List<String> getWordsArr() {
        return wordsArr;
    }

    public void setWordsArr(List<String> wordsArr) {
        this.wordsArr = wordsArr;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
