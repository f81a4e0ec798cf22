/*
 * Searches topics through CircleApi, passing the params map unchanged and returning the Flowable
 * of TopicSearchListBean.
 */
package com.brasanix.circle.model

import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.TopicSearchListBean
import io.reactivex.Flowable

class TopicSearchRepository : BaseApiRepository<CircleApi>() {
    /**
     * 搜索话题列表
     */
    fun getTopicSearchList(params: Map<String, Any>): Flowable<TopicSearchListBean> {
        return api?.getTopicSearchList(params)!!
    }
}
