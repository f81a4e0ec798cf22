/*
 * A vertical LinearLayoutManager whose canScrollVertically always returns false, so a RecyclerView
 * using it never scrolls by itself and leaves scrolling to its enclosing view.
 */
package com.brasanix.zimeihui.activity.shop;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

class FixedVerticalLayoutManager extends LinearLayoutManager {
    final OrderDetailsActivity activity;

    FixedVerticalLayoutManager(OrderDetailsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
