/*
 * Stand-in for OnRefreshLoadMoreListener of SmartRefreshLayout 1.1 (com.scwang.smartrefresh), which the registry does
 * not serve.
 */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
