/*
 * Forwards the parameter map to the inherited api's getList and returns its Flowable, or throws
 * through !! when api is null.
 */
package com.brasanix.question_answer.model

import com.brasanix.question_answer.api.AnswerApi
import com.brasanix.question_answer.bean.ListItemUnifiedBeans
import io.reactivex.Flowable

class ListRequest : BaseRequest<AnswerApi>() {

    fun getList(params: Map<String, Any?>): Flowable<ListItemUnifiedBeans> = api?.getList(params)!!

}
