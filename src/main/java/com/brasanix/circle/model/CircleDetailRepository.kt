/*
 * Forwards five CircleApi requests (like, follow, detail, share and the detail recommended list),
 * each returned as a Flowable with no mapping.
 */
package com.brasanix.circle.model

import com.google.gson.JsonObject
import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.RecommendedBean
import io.reactivex.Flowable

class CircleDetailRepository : BaseApiRepository<CircleApi>(){
    //获取积分接口
    fun likeNote(params: Map<String, Any?>): Flowable<IntegralBean> {
        // The like request answers with an IntegralBean, the same type saveFollowStatus returns.
        return api?.likeNote(params)!!
    }

    //关注请求
    fun saveFollowStatus(params: Map<String, Any?>): Flowable<IntegralBean> {
        return api?.saveFollowStatus(params)!!
    }

    fun getCircleDetail(param: Map<String, Any?>): Flowable<JsonObject> {
        // Detail and share replies stay untyped Gson JsonObjects, so callers read the fields
        // themselves.
        return api?.getCircleDetail(param)!!
    }

    fun shareNote(param: Map<String, Any?>): Flowable<JsonObject> {
        return api?.shareNote(param)!!
    }

    /**
     * Calls getDetailRecommendedList, not the getHomeRecommendedList used by
     * HomeRecommendedRepository, though both return RecommendedBean.
     */
    fun getRecommendedList(params: Map<String, Any?>): Flowable<RecommendedBean> {
        return api?.getDetailRecommendedList(params)!!
    }
}
