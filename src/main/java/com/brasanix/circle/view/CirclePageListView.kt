package com.brasanix.circle.view

import com.brasanix.circle.middleUI.list.PageListView
import com.brasanix.circle.bean.CircleListBean

/**
 * What the presenter tells its screen.
 */
interface CirclePageListView : PageListView<CircleListBean.ResultBean> {

    fun onRemoveCircleError() {}
}
