package com.brasanix.circle.model

import com.google.gson.r
import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.PersonalDetailsBean
import io.reactivex.e

/**
 * Every call requires api to be set, else NullPointerException.
 */
class PersonalDetailsRepository : BaseApiRepository<CircleApi>() {

    /*个人主页初步显示*/
    fun fetchPersonalDetails(params: Map<String, Any>?): e<PersonalDetailsBean> {
        return api?.getPersonalDetails(params)!!
    }

    /*关注或取消关注创作人*/
    fun saveFollowStatus(params: Map<String, Any>?): e<IntegralBean> {
        return api?.saveFollowStatus(params)!!
    }

    /**
     * Unlike the calls above, these two take non-null params.
     */
    fun fetchUserRaw(params: Map<String, Any>): e<r> {
        return api?.getUserRaw(params)!!
    }
    /**
     * Sends params through submitUserRaw; the raw reply is returned unparsed.
     */
    fun submitUserRaw(params: Map<String, Any>): e<r> {
        return api?.submitUserRaw(params)!!
    }
}
