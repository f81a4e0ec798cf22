/*
 * Calls loadData at most once per fragment instance, the first time both the view exists (after
 * onActivityCreated) and the user-visible hint is true, whichever of the two happens last.
 * Visibility and hidden-state changes are also forwarded to the analytics Tracker.
 */
package com.brasanix.zimeihui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;

import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;

public abstract class BaseLazyFragment extends BaseFragment {
    protected boolean loaded, viewCreated;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewCreated = true;
        tryLoadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Tracker.INSTANCE.setUserVisibleHint(this, isVisibleToUser);
        tryLoadData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Tracker.INSTANCE.onHiddenChanged(this, hidden);
    }

    // 可见且已创建时只加载一次数据
    private void tryLoadData() {
        if (getUserVisibleHint() && viewCreated && !loaded) {
            loadData();
            // Set only after loadData returns, so if loadData throws, loaded stays false and the
            // next creation or visibility event tries again; it is never reset, so later visits do
            // not reload.
            loaded = true;
        }
    }

    @UiThread
    public abstract void loadData();
}
