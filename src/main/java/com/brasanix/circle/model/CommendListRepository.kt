/*
 * Loads a commend list and sends follow-status changes, both forwarded to CircleApi as Flowables.
 */
package com.brasanix.circle.model

import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.CommendListBean
import com.brasanix.circle.bean.IntegralBean
import io.reactivex.Flowable

class CommendListRepository : BaseApiRepository<CircleApi>() {
    fun getCommendList(params : Map<String,Any?>) : Flowable<CommendListBean>{
        return api?.getCommendList(params)!!
    }
    fun saveFollowStatus(params: Map<String, Any?>): Flowable<IntegralBean> {
        // Same follow request as in CircleDetailRepository and SearchCaseShareRepository, answered
        // with an IntegralBean.
        return api?.saveFollowStatus(params)!!
    }
}
