package com.brasanix.question_answer.model

import com.google.gson.r
import com.brasanix.question_answer.api.AnswerApi
import com.brasanix.question_answer.bean.IntegralBean
import io.reactivex.e_2

class MiscRequest : BaseRequest<AnswerApi>() {

    fun getMiscRecord(params: Map<String, Any?>): e_2<r> = api?.getMiscRecord(params)!!

    fun getMiscText(params: Map<String, Any?>): e_2<String> = api?.getMiscText(params)!!

    fun getMiscAlias(params: Map<String, Any?>): e_2<String> = api?.getMiscAlias(params)!!

    /**
     * Unlike the misc getters, this and getMiscStatus take only non-null param values.
     */
    fun pointsTaskTypeUpdate(params: Map<String, Any>): e_2<IntegralBean> = api?.pointsTaskTypeUpdate(params)!!

    /**
     * Uses the shared getStatus call, not a misc one.
     */
    fun getMiscStatus(params: Map<String, Any>): e_2<r> = api?.getStatus(params)!!

}
