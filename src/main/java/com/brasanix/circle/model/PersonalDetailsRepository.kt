/*
 * Requests a user's profile page, toggles following of a creator, and reads or submits raw user
 * data through CircleApi, each returned as a Flowable. The raw-data pair works with unparsed
 * JsonObject and requires a non-null params map. A null api or result throws NullPointerException.
 */
package com.brasanix.circle.model

import com.google.gson.JsonObject
import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.PersonalDetailsBean
import io.reactivex.Flowable

class PersonalDetailsRepository : BaseApiRepository<CircleApi>() {

    /*个人主页初步显示*/
    fun fetchPersonalDetails(params: Map<String, Any>?): Flowable<PersonalDetailsBean> {
        return api?.getPersonalDetails(params)!!
    }

    /*关注或取消关注创作人*/
    fun saveFollowStatus(params: Map<String, Any>?): Flowable<IntegralBean> {
        // The follow toggle answers with IntegralBean, the same response type that likeNote uses
        // elsewhere.
        return api?.saveFollowStatus(params)!!
    }

    fun fetchUserRaw(params: Map<String, Any>): Flowable<JsonObject> {
        return api?.getUserRaw(params)!!
    }
    fun submitUserRaw(params: Map<String, Any>): Flowable<JsonObject> {
        return api?.submitUserRaw(params)!!
    }
}
