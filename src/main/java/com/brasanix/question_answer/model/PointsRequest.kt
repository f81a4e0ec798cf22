/*
 * Reaches points-related endpoints of the inherited api, forwarding each map and returning the
 * Flowable unchanged; a null api makes !! throw NullPointerException.
 */
package com.brasanix.question_answer.model

import com.google.gson.JsonObject
import com.brasanix.question_answer.api.AnswerApi
import com.brasanix.question_answer.bean.IntegralBean
import com.brasanix.question_answer.bean.ListItemUnifiedBeans
import io.reactivex.Flowable

class PointsRequest : BaseRequest<AnswerApi>() {

    /**
     * Reads getUnifiedList; only this method accepts null map values.
     */
    fun getMyAddList(params: Map<String, Any?>): Flowable<ListItemUnifiedBeans> = api?.getUnifiedList(params)!!

    /**
     * getRecord is shared with TaskRequest.getTaskHistory and UserRequest.getUserRecord, returning
     * a raw JsonObject to parse.
     */
    fun getPointsRecord(params: Map<String, Any>): Flowable<JsonObject> = api?.getRecord(params)!!

    fun pointsTaskTypeUpdate(params: Map<String, Any>): Flowable<IntegralBean> = api?.pointsTaskTypeUpdate(params)!!

    /**
     * Despite its name this calls getStatus, not getRecord.
     */
    fun getTaskRecord(params: Map<String, Any>): Flowable<JsonObject> = api?.getStatus(params)!!

    /**
     * Same getPoints call as TaskRequest.getTaskPoints and UserRequest.getUserPoints.
     */
    fun getPointsDetail(params: Map<String, Any>): Flowable<IntegralBean> = api?.getPoints(params)!!

}
