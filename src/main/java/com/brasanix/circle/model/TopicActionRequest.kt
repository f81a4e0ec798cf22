/*
 * Fetches a topic's detail and status from CircleApi; only the detail call accepts null values in
 * params.
 */
package com.brasanix.circle.model

import com.brasanix.circle.api.CircleApi

class TopicActionRequest : BaseApiRepository<CircleApi>() {
    fun getTopicDetail(params: Map<String, Any?>?) = api?.getTopicDetail(params)!!

    fun getTopicStatus(params: Map<String, Any>?) = api?.getTopicStatus(params)!!
}
