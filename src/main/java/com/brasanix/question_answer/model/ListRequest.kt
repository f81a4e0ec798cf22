package com.brasanix.question_answer.model

import com.brasanix.question_answer.api.AnswerApi
import com.brasanix.question_answer.bean.ListItemUnifiedBeans
import io.reactivex.e_2

class ListRequest : BaseRequest<AnswerApi>() {

    /**
     * A null api throws here, not as a stream error.
     */
    fun getList(params: Map<String, Any?>): e_2<ListItemUnifiedBeans> = api?.getList(params)!!

}
