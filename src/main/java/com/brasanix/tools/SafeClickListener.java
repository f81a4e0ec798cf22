package com.brasanix.tools;

import android.view.View;

/**
 * A click listener that drops a click coming within 500 ms of the last one it let through, so a
 * double tap opens one page or sends one request. Subclasses either override onMultiClick, or
 * override onClick, call super.onClick first and return when clickId is -1.
 */
public class SafeClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_DELAY = 500;

    /**
     * -1 when the last click was dropped as a repeat, 0 when it was let through.
     */
    protected int clickId;
    /**
     * The id of the view whose click was let through, -1 when the last click was dropped.
     */
    protected int id;
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_CLICK_DELAY) {
            clickId = -1;
            id = -1;
            return;
        }
        lastClickTime = now;
        clickId = 0;
        id = v.getId();
        onMultiClick(v);
    }

    public void onMultiClick(View v) {
    }
}
