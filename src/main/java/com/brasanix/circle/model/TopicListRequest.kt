/*
 * Requests the topic list from CircleApi; params may hold null values.
 */
package com.brasanix.circle.model

import com.brasanix.circle.api.CircleApi

class TopicListRequest : BaseApiRepository<CircleApi>() {
    fun getTopicList(params: Map<String, Any?>?) = api?.getTopicList(params)!!
}
