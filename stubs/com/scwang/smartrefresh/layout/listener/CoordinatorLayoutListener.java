/*
 * Stand-in for CoordinatorLayoutListener of SmartRefreshLayout 1.1 (com.scwang.smartrefresh), which the registry does
 * not serve. Told whether an app bar above the content lets the layout refresh or load more.
 */
package com.scwang.smartrefresh.layout.listener;

public interface CoordinatorLayoutListener {
    void onCoordinatorUpdate(boolean enableRefresh, boolean enableLoadMore);
}
