/*
 * Declares callbacks for initial, refresh and more loads of CircleListBean, each with its own
 * nullable success and error method, plus a completion signal; all bodies are empty.
 */
package com.brasanix.circle.view

import com.brasanix.circle.bean.CircleListBean
import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface CircleListView : BaseView {
    fun onLoadComplete() {}

    /**
     * The only method taking plain values instead of a bean: an id, a join flag and a number.
     */
    fun join(id: String, isJoin:Boolean,number: Int) {}

    fun onLoadError(e: Throwable?) {}

    fun onLoadSuccess(result: CircleListBean?) {}

    fun onRefreshError(e: Throwable?) {}

    fun onRefreshSuccess(result: CircleListBean?) {}

    fun onMoreError(e: Throwable?) {}

    fun onMoreSuccess(result: CircleListBean?) {}
}
