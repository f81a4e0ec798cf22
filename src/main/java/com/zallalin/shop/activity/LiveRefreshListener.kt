/*
 * Pull-to-refresh handler that asks the list activity's presenter to reload live streams; nothing
 * happens while the presenter is null.
 */
package com.zallalin.shop.activity

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * 下拉刷新：重新请求直播列表
 */
class LiveRefreshListener(private val activity: MallLiveListActivity) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        activity.presenter?.loadLiveList()
    }
}
