package com.brasanix.question_answer.model

import com.fensato.www.bean.SortBean
import com.brasanix.question_answer.api.AnswerApi
import com.brasanix.question_answer.bean.QuestionAddBean
import io.reactivex.e_2

class QuestionRequest : BaseRequest<AnswerApi>() {


    fun addQuestion(params: Map<String, Any?>): e_2<QuestionAddBean> = api?.addQuestion(params)!!

    /**
     * Same getText call as AnswerRequest.getAnswerText.
     */
    fun getQuestionText(params: Map<String, Any?>): e_2<String> = api?.getText(params)!!

    /**
     * getSort is also used by StatisticRequest and BannerRequest.
     */
    fun getQuestionSort(params: Map<String, Any?>): e_2<SortBean> = api?.getSort(params)!!

}
