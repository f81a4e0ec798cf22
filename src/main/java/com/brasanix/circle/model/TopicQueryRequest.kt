/*
 * Sends topic query params to CircleApi and returns its result.
 */
package com.brasanix.circle.model

import com.brasanix.circle.api.CircleApi

class TopicQueryRequest : BaseApiRepository<CircleApi>() {
    fun getTopicQuery(params: Map<String, Any>?) = api?.getTopicQuery(params)!!
}
