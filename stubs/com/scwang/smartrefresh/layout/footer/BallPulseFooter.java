/*
 * Stand-in for BallPulseFooter of SmartRefreshLayout 1.1 (not served by the registry): a footer
 * that spins while the next page loads.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

/**
 * Shows a plain ProgressBar only while Loading, where the real footer draws pulsing balls.
 */
public class BallPulseFooter extends InternalAbstract implements RefreshFooter {
    private final ProgressBar progress;

    public BallPulseFooter(Context context) {
        super(context);
        progress = new ProgressBar(context);
        progress.setVisibility(View.INVISIBLE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(progress, params);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        return false;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        progress.setVisibility(newState == RefreshState.Loading ? View.VISIBLE : View.INVISIBLE);
    }
}
