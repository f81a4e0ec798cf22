/*
 * Supplies paged circle lists to the shared page-list machinery and also forwards leave-circle
 * requests. getPageList reads listType on every call to pick the CircleApi endpoint, so set
 * listType before a page is loaded.
 */
package com.brasanix.circle.model

import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.CircleListBean
import com.brasanix.circle.bean.PageListBaseBean
import com.brasanix.circle.middleUI.list.BasePageListRepository
import io.reactivex.Flowable

class CircleFeedRequest : BasePageListRepository<CircleApi, CircleListBean.ResultBean>() {
    var listType: String? = ""

    override fun getPageList(params: Map<String, Any>): Flowable<PageListBaseBean<CircleListBean.ResultBean>> {
        // Only join and create pick their own endpoints; any other value, null included, gets the
        // recommended list.
        return when (listType) {
            "recommended" -> {
                api?.getRecommendedCircles(params)!!
            }
            "join" -> {
                api?.getJoinedCircles(params)!!
            }
            "create" -> {
                api?.getCreatedCircles(params)!!
            }
            else -> {
                api?.getRecommendedCircles(params)!!
            }
        }
    }

    fun leaveCircle(params: Map<String, Any>?) = api?.leaveCircle(params)!!
}
