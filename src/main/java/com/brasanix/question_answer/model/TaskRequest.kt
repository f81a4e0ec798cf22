package com.brasanix.question_answer.model

import com.google.gson.r
import com.brasanix.question_answer.api.AnswerApi
import com.brasanix.question_answer.bean.IntegralBean
import com.brasanix.question_answer.bean.ListItemUnifiedBeans
import io.reactivex.e_2

/**
 * Params here are Map<String, Any>, so null values are rejected at compile time.
 */
class TaskRequest : BaseRequest<AnswerApi>() {

    fun getTaskList(params: Map<String, Any>): e_2<ListItemUnifiedBeans> = api?.getTaskList(params)!!

    /**
     * Same getRecord call as PointsRequest.getPointsRecord.
     */
    fun getTaskHistory(params: Map<String, Any>): e_2<r> = api?.getRecord(params)!!

    fun pointsTaskTypeUpdate(params: Map<String, Any>): e_2<IntegralBean> = api?.pointsTaskTypeUpdate(params)!!

    fun getTaskStatus(params: Map<String, Any>): e_2<r> = api?.getStatus(params)!!

    fun getTaskPoints(params: Map<String, Any>): e_2<IntegralBean> = api?.getPoints(params)!!

}
