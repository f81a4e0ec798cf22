/*
 * Three result/error pairs with the same nullable CircleListBean and Throwable types; which pair
 * is called is up to the presenter.
 */
package com.brasanix.circle.view

import com.brasanix.circle.bean.CircleListBean
import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface LabelCircleView : BaseView {
    fun onListLoaded(t: CircleListBean?) {}

    fun onLoadError(t: Throwable?) {}

    fun onListRetrieved(t: CircleListBean?) {}

    fun onRefreshError(t: Throwable?) {}

    fun onListFetched(t: CircleListBean?) {}

    fun onFetchError(t: Throwable?) {}
}
