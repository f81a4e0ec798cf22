/*
 * Forwards like, share and recommendation requests to CircleApi and returns each response as a
 * Flowable. likeNote yields a typed IntegralBean, shareNote an unparsed JsonObject, and
 * fetchRecommended a RecommendedBean. A null api or result throws NullPointerException.
 */
package com.brasanix.circle.model

import com.google.gson.JsonObject
import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.RecommendedBean
import io.reactivex.Flowable

class IntegralRecommendRepository : BaseApiRepository<CircleApi>() {

    /*用于请求生成兴趣Activity中的积分以及推荐领取瞫值数据*/
    fun likeNote(params: Map<String, Any>?): Flowable<IntegralBean> {
        return api?.likeNote(params)!!
    }

    /*用于在生成兴趣Activity中的完成生成操作后使分数到账*/
    fun shareNote(params: Map<String, Any>?): Flowable<JsonObject> {
        // shareNote is also called by NoteRepository and IntegralRepository.
        return api?.shareNote(params)!!
    }

    fun fetchRecommended(params: Map<String, Any>?): Flowable<RecommendedBean> {
        return api?.getRecommended(params)!!
    }
}
