/*
 * Asks the activity's presenter for the current page of applies whenever the quick adapter
 * requests more rows.
 */
package com.brasanix.circle.activity

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 申请列表加载更多监听器
 */
class ApplyLoadMoreListener(private val mActivity:CircleApplyManagerActivity):BaseQuickAdapter.RequestLoadMoreListener{
    override fun onLoadMoreRequested() {
        mActivity.mPresenter?.loadApplies(mActivity.circleId!!,
                mActivity.page)
    }

}
