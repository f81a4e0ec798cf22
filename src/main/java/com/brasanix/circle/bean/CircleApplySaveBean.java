package com.brasanix.circle.bean;

/**
 * The answer to an approved or refused application.
 */
public class CircleApplySaveBean {
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
