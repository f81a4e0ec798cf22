/*
 * When the adapter asks for more rows, it requests the page stored in activity.page. Nothing
 * happens if presenter is null.
 */
package com.brasanix.personal.activity

import com.chad.library.adapter.base.BaseQuickAdapter

// 加载更多监听器
class BlackListLoadMoreListener(private val activity: BlackListActivity) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        activity.presenter?.loadBlackList(activity.page)
    }
}
