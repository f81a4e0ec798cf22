/*
 * Serves circle search and list paging as CircleListBean Flowables from CircleApi; a null api or
 * result throws NullPointerException.
 */
package com.brasanix.circle.model

import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.CircleListBean
import io.reactivex.Flowable

class CircleQueryRepository : BaseApiRepository<CircleApi>() {

    /*圈子搜索模糊匹配列表*/
    fun fetchCircleQuery(params: Map<String, Any>?): Flowable<CircleListBean> {
        return api?.getCircleQuery(params)!!
    }

    /*圈子列表页圈子列表接口*/
    fun fetchCircleListPage(params: Map<String, Any>?): Flowable<CircleListBean> {
        // Uses the same getCircleListByGroup call as CircleListRepository.fetchCircleListByGroup.
        return api?.getCircleListByGroup(params)!!
    }

    /*公共圈子列表2级详情*/
    fun fetchCircleListSecond(params: Map<String, Any>?) : Flowable<CircleListBean> {
        // Uses the same getCircleListByType call as CircleListRepository.fetchCircleListByType.
        return api?.getCircleListByType(params)!!
    }
}
