package com.brasanix.personal.mvp.view

import com.brasanix.personal.entry.BlackListData
import com.miteria.common.baseUI.BaseView

/**
 * View contract of the black list: a page of users and the result of a removal.
 */
interface BlackListView : BaseView {
    fun showBlackListData(blackList: List<BlackListData.ResultBean>) {}

    fun onRemoveSuccess(position: Int) {}

    fun onRemoveFailed(position: Int) {}
}
