/*
 * Stand-in for OnRefreshListener of SmartRefreshLayout 1.1 (com.scwang.smartrefresh), which the registry does
 * not serve.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
