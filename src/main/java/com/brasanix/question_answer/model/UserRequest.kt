/*
 * Reaches user endpoints of the inherited api, forwarding each map and returning the Flowable
 * unchanged; a null api makes !! throw NullPointerException.
 */
package com.brasanix.question_answer.model

import com.google.gson.JsonObject
import com.brasanix.question_answer.api.AnswerApi
import com.brasanix.question_answer.bean.IntegralBean
import com.brasanix.question_answer.bean.ListItemUnifiedBeans
import io.reactivex.Flowable

class UserRequest : BaseRequest<AnswerApi>() {

    /**
     * This and getUserText accept null map values; the four methods below take Map<String, Any>
     * and do not.
     */
    fun getUserList(params: Map<String, Any?>): Flowable<ListItemUnifiedBeans> = api?.getUserList(params)!!

    fun getUserText(params: Map<String, Any?>): Flowable<String> = api?.getUserText(params)!!

    /**
     * getRecord and getStatus both yield raw JsonObject results, shared with PointsRequest and
     * TaskRequest.
     */
    fun getUserRecord(params: Map<String, Any>): Flowable<JsonObject> = api?.getRecord(params)!!

    /**
     * Same pointsTaskTypeUpdate call as in MiscRequest, PointsRequest and TaskRequest, returning
     * an IntegralBean.
     */
    fun pointsTaskTypeUpdate(params: Map<String, Any>): Flowable<IntegralBean> = api?.pointsTaskTypeUpdate(params)!!

    fun getUserStatus(params: Map<String, Any>): Flowable<JsonObject> = api?.getStatus(params)!!

    fun getUserPoints(params: Map<String, Any>): Flowable<IntegralBean> = api?.getPoints(params)!!

}
