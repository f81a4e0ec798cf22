package com.brasanix.circle.middleUI.list

import com.brasanix.circle.bean.PageListBaseBean
import com.miteria.common.baseUI.BaseView

/**
 * A screen that shows a paged list: each loaded page with its number, a failed load, a removed row.
 */
interface PageListView<S> : BaseView {
    fun onPageLoaded(page: Int, t: PageListBaseBean<S>?)

    fun onPageError(t: Throwable)

    fun remove(position: Int)
}
