package com.scwang.smartrefresh.layout.appbar;

import android.support.design.widget.AppBarLayout;

import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.b.a_2;

final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener{

    final a_2 listener;
    final i refreshLayout;

    AppBarOffsetListener(a_2 handler, i layout) {
        listener = handler;
        refreshLayout = layout;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The first flag means offset 0, with the bar fully expanded. The second needs a() and a
        // fully collapsed bar: range 200 with offset -200 gives 0.
        listener.a(verticalOffset >= 0, (refreshLayout.a() && (appBarLayout.getTotalScrollRange() + verticalOffset <= 0)));
    }

}
