/*
 * Wraps a single count, invalidNum; there is no no-arg constructor, so the value is given at
 * creation.
 */
package com.zallalin.shop.bean;

public class InvalidTitleData {
    private int invalidNum;

    public int getInvalidNum() {
        return invalidNum;
    }

    public void setInvalidNum(int invalidNum) {
        this.invalidNum = invalidNum;
    }

    public InvalidTitleData(int invalidNum) {
        this.invalidNum = invalidNum;
    }
}
