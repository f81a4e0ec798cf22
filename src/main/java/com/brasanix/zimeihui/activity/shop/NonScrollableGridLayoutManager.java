package com.brasanix.zimeihui.activity.shop;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid layout manager for PayCompletedActivity that refuses vertical scrolling, so the grid does
 * not scroll on its own inside a scrolling parent; the activity reference is only stored.
 */
class NonScrollableGridLayoutManager extends GridLayoutManager {

    final PayCompletedActivity activity;

    NonScrollableGridLayoutManager(PayCompletedActivity payCompletedActivity, Context context, int i) {
        super(context, i);
        activity = payCompletedActivity;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
