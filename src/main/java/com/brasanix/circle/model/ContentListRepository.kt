/*
 * Supplies pages to BasePageListRepository, choosing the CircleApi call from two settings kept
 * between calls. With a listType other than 2 it loads the feed; with 2 it picks a search call by
 * subType. Set both before paging, because getPageList reads them on every call.
 */
package com.brasanix.circle.model

import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.PageListBaseBean
import com.brasanix.circle.middleUI.list.BasePageListRepository
import io.reactivex.Flowable

class ContentListRepository : BasePageListRepository<CircleApi, Any>() {
    /**
     * Null by default; with listType 2 and subType still null, getPageList returns null.
     */
    private var subType: Int? = null
    private var listType: Int = 1

    fun setSubType(subType: Int?) {
        this.subType = subType
    }

    fun setListType(listType: Int) {
        this.listType = listType
    }

    /**
     * Clears nothing, so subType and listType keep their values after a reset.
     */
    override fun reset() {
    }

    override fun getPageList(params: Map<String, Any>): Flowable<PageListBaseBean<Any>>? {
        // listType 为 2 时按 subType 搜索，否则加载普通列表
        return if (listType == 2) {
            // Example: listType 2 with subType 0 uses searchCircleList; subType 2 or 5 reaches
            // else and yields null.
            when (subType) {
                3 -> {
                    // The cast changes only the static type; generic arguments are erased, so it
                    // is not checked at runtime.
                    api?.searchShopList(params)!! as Flowable<PageListBaseBean<Any>>
                }
                0 -> {
                    api?.searchCircleList(params)!! as Flowable<PageListBaseBean<Any>>
                }
                4 -> {
                    api?.searchType4List(params)!! as Flowable<PageListBaseBean<Any>>
                }
                1 -> {
                    api?.searchType1List(params)!! as Flowable<PageListBaseBean<Any>>
                }
                else -> {
                    null
                }
            }
        } else {
            api?.getCircleFeedList(params)!! as Flowable<PageListBaseBean<Any>>
        }
    }

    fun getExtraInfo(params: Map<String, Any>): Flowable<com.google.gson.JsonObject> {
        return api?.getExtraInfo(params)!!
    }
}
