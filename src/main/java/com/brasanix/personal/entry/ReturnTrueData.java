package com.brasanix.personal.entry;

/**
 * The answer of a check: result tells whether it passed.
 */
public class ReturnTrueData {
    private boolean result;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
