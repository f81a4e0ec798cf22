/*
 * Forwards three circle-list requests to CircleApi, and each one emits a CircleListBean.
 * CircleQueryRepository also reaches the by-type and by-group endpoints.
 */
package com.brasanix.circle.model

import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.CircleListBean
import io.reactivex.Flowable

class CircleListRepository : BaseApiRepository<CircleApi>() {

    /*首页圈子分类列表*/
    fun fetchCircleList(params: Map<String, Any>?): Flowable<CircleListBean> {
        // Like every method here, a null api or a null result throws NullPointerException instead
        // of returning null.
        return api?.getCircleList(params)!!
    }


    /*首页二级圈子Activity请求*/
    fun fetchCircleListByType(params: Map<String, Any>?): Flowable<CircleListBean> {
        return api?.getCircleListByType(params)!!
    }

    /*首页点击圈子列表详情后进行圈子列表的刷新*/
    fun fetchCircleListByGroup(params: Map<String, Any>?) : Flowable<CircleListBean> {
        return api?.getCircleListByGroup(params)!!
    }
}
