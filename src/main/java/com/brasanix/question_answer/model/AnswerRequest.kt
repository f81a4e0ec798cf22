/*
 * Exposes the answer endpoints of AnswerApi, passing the caller's map unchanged to the inherited
 * api and returning its Flowable, or throwing NullPointerException through !! when api is null.
 */
package com.brasanix.question_answer.model

import com.brasanix.question_answer.api.AnswerApi
import com.brasanix.question_answer.bean.AnswerAddBean
import io.reactivex.Flowable

class AnswerRequest : BaseRequest<AnswerApi>(){
    fun addAnswer(params: Map<String, Any?>): Flowable<AnswerAddBean> = api?.addAnswer(params)!!

    /**
     * Calls the same getText endpoint as QuestionRequest.getQuestionText, so only the parameters
     * tell the two apart.
     */
    fun getAnswerText(params: Map<String, Any?>): Flowable<String> = api?.getText(params)!!

}
