/*
 * Groups record, text, alias, points-update and status calls on the inherited api, each forwarding
 * its map and returning the Flowable; a null api makes !! throw NullPointerException.
 */
package com.brasanix.question_answer.model

import com.google.gson.JsonObject
import com.brasanix.question_answer.api.AnswerApi
import com.brasanix.question_answer.bean.IntegralBean
import io.reactivex.Flowable

class MiscRequest : BaseRequest<AnswerApi>() {

    fun getMiscRecord(params: Map<String, Any?>): Flowable<JsonObject> = api?.getMiscRecord(params)!!

    fun getMiscText(params: Map<String, Any?>): Flowable<String> = api?.getMiscText(params)!!

    fun getMiscAlias(params: Map<String, Any?>): Flowable<String> = api?.getMiscAlias(params)!!

    /**
     * This and getMiscStatus take Map<String, Any>, so null values cannot be passed, unlike the
     * first three methods.
     */
    fun pointsTaskTypeUpdate(params: Map<String, Any>): Flowable<IntegralBean> = api?.pointsTaskTypeUpdate(params)!!

    /**
     * Same getStatus call as PointsRequest.getTaskRecord, TaskRequest.getTaskStatus and
     * UserRequest.getUserStatus.
     */
    fun getMiscStatus(params: Map<String, Any>): Flowable<JsonObject> = api?.getStatus(params)!!

}
