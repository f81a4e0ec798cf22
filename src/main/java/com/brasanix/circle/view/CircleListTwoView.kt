/*
 * Two success/error pairs with identical CircleListBean and Throwable types; all arguments are
 * nullable and every body is empty.
 */
package com.brasanix.circle.view

import com.brasanix.circle.bean.CircleListBean
import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface CircleListTwoView : BaseView {
    fun onSuccess(bean: CircleListBean?) {}

    fun onLoadError(throwable: Throwable?) {}

    fun onLoadSuccess(bean: CircleListBean?) {}

    fun onError(throwable: Throwable?) {}
}
