package com.scwang.smartrefresh.layout.appbar;

import android.support.design.widget.AppBarLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.CoordinatorLayoutListener;

final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener{

    final CoordinatorLayoutListener listener;
    final RefreshLayout refreshLayout;

    AppBarOffsetListener(CoordinatorLayoutListener handler, RefreshLayout layout) {
        listener = handler;
        refreshLayout = layout;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The first flag means offset 0, with the bar fully expanded. The second needs load more
        // enabled and a fully collapsed bar: range 200 with offset -200 gives 0.
        listener.onCoordinatorUpdate(verticalOffset >= 0, (refreshLayout.isEnableLoadMore() && (appBarLayout.getTotalScrollRange() + verticalOffset <= 0)));
    }

}
