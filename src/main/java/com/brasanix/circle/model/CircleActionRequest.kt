/*
 * Exposes a single call asking CircleApi to build a short URL.
 */
package com.brasanix.circle.model

import com.brasanix.circle.api.CircleApi

class CircleActionRequest : BaseApiRepository<CircleApi>() {
    fun makeShortUrl(params: Map<String, Any>?) = api?.makeShortUrl(params)!!
}
