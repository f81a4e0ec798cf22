package com.brasanix.personal.entry;

/**
 * The answer of a change that the server confirms with a message only.
 */
public class ReturnData {
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
