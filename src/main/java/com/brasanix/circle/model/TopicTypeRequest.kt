/*
 * Fetches the topic type list from CircleApi, forwarding params unchanged.
 */
package com.brasanix.circle.model

import com.brasanix.circle.api.CircleApi

class TopicTypeRequest : BaseApiRepository<CircleApi>() {
    fun getTopicTypeList(params: Map<String, Any>?) = api?.getTopicTypeList(params)!!
}
