/*
 * Sends a post and fetches a fastjson JSONObject through CircleApi; unlike the other method,
 * savePost accepts a params map whose values may be null.
 */
package com.brasanix.circle.model

import com.alibaba.fastjson.JSONObject
import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.IntegralBean
import io.reactivex.Flowable

class CommunityIntegralRepository : BaseApiRepository<CircleApi>() {

    fun savePost(params: Map<String, Any?>) : Flowable<IntegralBean> {
        return api?.savePost(params)!!
    }

    fun getJsonObject(params: Map<String, Any>) : Flowable<JSONObject> {
        return api?.getJsonObject(params)!!
    }

}
