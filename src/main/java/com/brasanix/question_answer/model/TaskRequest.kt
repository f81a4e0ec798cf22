/*
 * Reaches task endpoints of the inherited api, forwarding each map and returning the Flowable
 * unchanged; every method takes Map<String, Any>, so null values are not accepted, and a null api
 * makes !! throw NullPointerException.
 */
package com.brasanix.question_answer.model

import com.google.gson.JsonObject
import com.brasanix.question_answer.api.AnswerApi
import com.brasanix.question_answer.bean.IntegralBean
import com.brasanix.question_answer.bean.ListItemUnifiedBeans
import io.reactivex.Flowable

class TaskRequest : BaseRequest<AnswerApi>() {

    /**
     * The only call here with its own endpoint; the other four also appear in PointsRequest or
     * UserRequest.
     */
    fun getTaskList(params: Map<String, Any>): Flowable<ListItemUnifiedBeans> = api?.getTaskList(params)!!

    /**
     * Reads getRecord and returns the raw JsonObject, not a typed bean.
     */
    fun getTaskHistory(params: Map<String, Any>): Flowable<JsonObject> = api?.getRecord(params)!!

    fun pointsTaskTypeUpdate(params: Map<String, Any>): Flowable<IntegralBean> = api?.pointsTaskTypeUpdate(params)!!

    /**
     * getStatus returns a JsonObject the caller must parse itself.
     */
    fun getTaskStatus(params: Map<String, Any>): Flowable<JsonObject> = api?.getStatus(params)!!

    fun getTaskPoints(params: Map<String, Any>): Flowable<IntegralBean> = api?.getPoints(params)!!

}
