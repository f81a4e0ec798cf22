package com.brasanix.circle.middleUI.list

import com.brasanix.circle.bean.PageListBaseBean
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

/**
 * The model of a paged list: getPageList asks the server for the page the params name.
 */
abstract class BasePageListRepository<A, S> : BaseModel<A>() {
    abstract fun getPageList(params: Map<String, Any>): Flowable<PageListBaseBean<S>>?

    /** Forgets what the list was set to; nothing by default. */
    open fun reset() {}
}
