/*
 * Stand-in for the RefreshLayout interface of SmartRefreshLayout 1.1 (com.scwang.smartrefresh), which the registry does
 * not serve. The calls the app makes on a refresh layout.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Declares only part of the real interface. Real methods such as getState, finishRefresh(int) and
 * finishLoadMoreWithNoMoreData are absent, so calls to them won't compile here.
 */
public interface RefreshLayout {
    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshLayout setRefreshFooter(RefreshFooter footer);

    RefreshLayout setHeaderHeight(float dp);

    RefreshLayout setHeaderMaxDragRate(float rate);

    RefreshLayout setDragRate(float rate);

    RefreshLayout setEnableRefresh(boolean enabled);

    boolean isEnableRefresh();

    RefreshLayout setEnableLoadMore(boolean enabled);

    boolean isEnableLoadMore();

    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    RefreshLayout setEnableNestedScroll(boolean enabled);

    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    boolean autoRefresh();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
