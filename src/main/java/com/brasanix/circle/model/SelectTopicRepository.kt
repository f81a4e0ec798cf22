/*
 * Same getSelectTopics pass-through as SelectTopicListRepository, returning the API's
 * SelectTopicBean Flowable unchanged.
 */
package com.brasanix.circle.model

import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.SelectTopicBean
import io.reactivex.Flowable

class SelectTopicRepository : BaseApiRepository<CircleApi>() {
    fun getSelectTopics(params: Map<String, Any?>): Flowable<SelectTopicBean> {
        return api?.getSelectTopics(params)!!
    }
}
