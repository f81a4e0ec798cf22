/*
 * Adds questions and loads question text and sort data through the inherited api, returning each
 * Flowable unchanged; a null api makes !! throw NullPointerException.
 */
package com.brasanix.question_answer.model

import com.fensato.www.bean.SortBean
import com.brasanix.question_answer.api.AnswerApi
import com.brasanix.question_answer.bean.QuestionAddBean
import io.reactivex.Flowable

class QuestionRequest : BaseRequest<AnswerApi>() {


    fun addQuestion(params: Map<String, Any?>): Flowable<QuestionAddBean> = api?.addQuestion(params)!!

    /**
     * Uses getText, the call AnswerRequest.getAnswerText also makes.
     */
    fun getQuestionText(params: Map<String, Any?>): Flowable<String> = api?.getText(params)!!

    /**
     * getSort also serves BannerRequest and StatisticRequest.
     */
    fun getQuestionSort(params: Map<String, Any?>): Flowable<SortBean> = api?.getSort(params)!!

}
