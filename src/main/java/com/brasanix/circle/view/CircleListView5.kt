package com.brasanix.circle.view

import com.brasanix.circle.middleUI.list.ListView2
import com.brasanix.circle.bean.CircleListBean

/**
 * What the presenter tells its screen.
 */
interface CircleListView5 : ListView2<CircleListBean.ResultBean> {

    fun onRemoveCircleError() {}
}
