/*
 * Supplies paged topic lists to the shared page-list machinery, choosing between two CircleApi
 * topic-page endpoints by pageType. It also forwards topic search and topic operation calls.
 */
package com.brasanix.circle.model

import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.PageListBaseBean
import com.brasanix.circle.bean.TopicBean
import com.brasanix.circle.middleUI.list.BasePageListRepository
import io.reactivex.Flowable

class TopicPageRequest : BasePageListRepository<CircleApi, TopicBean>() {
    /**
     * Starts at 0, so pages come from the default endpoint until setPageType(1) is called.
     */
    private var pageType: Int = 0

    fun clear() {}
    fun setPageType(type: Int) {
        this.pageType = type
    }

    override fun getPageList(params: Map<String, Any>): Flowable<PageListBaseBean<TopicBean>> {
        // Any value other than 1 uses the default page; for example, pageType 2 behaves like 0.
        return when (pageType) {
            0 -> {
                api?.getDefaultTopicPage(params)!!
            }
            1 -> {
                api?.getAlternateTopicPage(params)!!
            }
            else -> {
                api?.getDefaultTopicPage(params)!!
            }
        }
    }

    fun getTopicSearch(params: Map<String, Any>?) = api?.getTopicSearch(params)!!

    fun getTopicOperation(params: Map<String, Any>?) = api?.getTopicOperation(params)!!

}
