/*
 * A vertical LinearLayoutManager that always reports it cannot scroll vertically, so scrolling is
 * left to whatever view contains the RecyclerView.
 */
package com.brasanix.zimeihui.activity.shop;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

class StaticVerticalLayoutManager extends LinearLayoutManager {
    final OrderDetailsActivity activity;

    StaticVerticalLayoutManager(OrderDetailsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
