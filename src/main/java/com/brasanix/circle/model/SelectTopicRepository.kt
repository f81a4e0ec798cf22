package com.brasanix.circle.model

import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.SelectTopicBean
import io.reactivex.e_2

class SelectTopicRepository : BaseApiRepository<CircleApi>() {
    /**
     * The same as SelectTopicListRepository.getSelectTopics; both use the same API call.
     */
    fun getSelectTopics(params: Map<String, Any?>): e_2<SelectTopicBean> {
        return api?.getSelectTopics(params)!!
    }
}
