/*
 * Forwards the home recommended requests to CircleApi: likes, the home recommended list, followed
 * shops, user targets, followed answers, dynamic info, circle detail and sharing. No method
 * transforms data; each returns the API's Flowable, and a null api ends in a NullPointerException
 * from !!.
 */
package com.brasanix.circle.model

import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.DynamicInfoBean
import com.brasanix.circle.bean.FollowShopBean
import com.brasanix.circle.bean.HomeFollowAnswerBean
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.RecommendedBean
import io.reactivex.Flowable

class HomeRecommendedRepository : BaseApiRepository<CircleApi>() {
    // 获取积分显示信息
    fun likeNote(params:Map<String,Any?>): Flowable<IntegralBean> {
        return api?.likeNote(params)!!
    }
    /**
     * 获取推荐列表
     */
    fun getRecommendedList(params: Map<String, Any?>): Flowable<RecommendedBean> {
        return api?.getHomeRecommendedList(params)!!
    }

    /**
     * 获取关注商铺列表
     */
    fun getFollowShops(): Flowable<FollowShopBean> {
        // The only request here that takes no params.
        return api?.getFollowShops()!!
    }

    fun saveUserTarget(params: Map<String, Any?>): Flowable<com.google.gson.JsonObject> {
        // The reply is an untyped Gson JsonObject, written with its full package name rather than
        // an import.
        return api?.saveUserTarget(params)!!
    }

    /**
     * 获取关注中问答列表
     */
    fun getFollowAnswers(params: Map<String, Any?>): Flowable<HomeFollowAnswerBean> {
        return api?.getFollowAnswers(params)!!
    }

    /**
     * 获取动态列表
     */
    fun getDynamicInfo(params: Map<String, Any?>): Flowable<DynamicInfoBean> {
        return api?.getDynamicInfo(params)!!
    }

    fun getCircleDetail(param: Map<String, Any?>): Flowable<com.google.gson.JsonObject> {
        return api?.getCircleDetail(param)!!
    }

    fun shareNote(param: Map<String, Any?>): Flowable<com.google.gson.JsonObject> {
        return api?.shareNote(param)!!
    }

}
