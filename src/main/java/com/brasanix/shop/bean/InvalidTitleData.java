/*
 * Holds a single int count. It has no no-argument constructor, so every instance must be built
 * with a value.
 */
package com.brasanix.shop.bean;

public class InvalidTitleData {
    public InvalidTitleData(int invalidNum) {
        this.invalidNum = invalidNum;
    }

    private int invalidNum;

    public int getInvalidNum() {
        return invalidNum;
    }

    public void setInvalidNum(int invalidNum) {
        this.invalidNum = invalidNum;
    }
}
