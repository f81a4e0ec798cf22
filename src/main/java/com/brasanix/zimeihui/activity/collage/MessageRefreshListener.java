/*
 * Relays the refresh layout's pull-down and pull-up to the message activity, which does the
 * loading.
 */
package com.brasanix.zimeihui.activity.collage;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Hands the refresh layout's pulls on to the message page.
 */
class MessageRefreshListener implements OnRefreshLoadMoreListener {
    final CollageMessageActivity activity;

    MessageRefreshListener(CollageMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-down goes to the activity's onRefresh.
        activity.onRefresh(refreshLayout);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Pull-up goes to the activity's onLoadMore.
        activity.onLoadMore(refreshLayout);
    }
}
