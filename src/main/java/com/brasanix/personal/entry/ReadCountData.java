package com.brasanix.personal.entry;

/**
 * The number of unread messages of one kind.
 */
public class ReadCountData {
    private int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
