/*
 * Stand-in for ClassicsFooter of SmartRefreshLayout 1.1 (not served by the registry): a footer
 * whose text tells pull, loading and no-more-data apart.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

/**
 * The real footer also shows a release prompt once pulled far enough, a finished or failed text
 * when loading ends, and an arrow and progress icon. This one only switches between the pull and
 * loading texts.
 */
public class ClassicsFooter extends InternalAbstract implements RefreshFooter {
    private final TextView title;
    private boolean noMoreData;

    public ClassicsFooter(Context context) {
        super(context);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        title.setText("上拉加载更多");
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        title.setText(noMoreData ? "没有更多数据" : "上拉加载更多");
        return true;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (!noMoreData) {
            title.setText(newState == RefreshState.Loading ? "正在加载..." : "上拉加载更多");
        }
    }
}
