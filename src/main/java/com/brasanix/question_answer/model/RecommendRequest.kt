/*
 * Forwards the parameter map to the inherited api's getRecommendList and returns its Flowable, or
 * throws through !! when api is null.
 */
package com.brasanix.question_answer.model

import com.brasanix.question_answer.api.AnswerApi
import com.brasanix.question_answer.bean.ListItemUnifiedBeans
import io.reactivex.Flowable

class RecommendRequest : BaseRequest<AnswerApi>() {

    fun getRecommendList(params: Map<String, Any?>): Flowable<ListItemUnifiedBeans> = api?.getRecommendList(params)!!

}
