/*
 * Loads the topic square through CircleApi, returning the Flowable of TopicSquareBean for the
 * given params map.
 */
package com.brasanix.circle.model

import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.TopicSquareBean
import io.reactivex.Flowable

class TopicSquareRepository : BaseApiRepository<CircleApi>() {
    fun getTopicSquare(params: Map<String, Any>): Flowable<TopicSquareBean> {
        return api?.getTopicSquare(params)!!
    }
}
