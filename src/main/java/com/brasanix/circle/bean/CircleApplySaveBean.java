package com.brasanix.circle.bean;

/**
 * The answer to an approved or refused application.
 */
public class CircleApplySaveBean {
    private int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
