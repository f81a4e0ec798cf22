/*
 * Stand-in for RefreshState of SmartRefreshLayout 1.1 (com.scwang.smartrefresh), which the registry does
 * not serve.
 */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, Refreshing, PullUpToLoad, Loading
}
