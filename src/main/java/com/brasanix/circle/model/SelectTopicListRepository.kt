/*
 * Forwards params to CircleApi's getSelectTopics; SelectTopicRepository makes the same call with
 * the same types.
 */
package com.brasanix.circle.model

import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.SelectTopicBean
import io.reactivex.Flowable

class SelectTopicListRepository: BaseApiRepository<CircleApi>() {
    fun getSelectTopics(params: Map<String, Any?>): Flowable<SelectTopicBean> {
        return api?.getSelectTopics(params)!!
    }
}
