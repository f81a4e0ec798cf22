/*
 * Fetches the commend list from CircleApi, forwarding params unchanged.
 */
package com.brasanix.circle.model

import com.brasanix.circle.api.CircleApi

class CommendRequest : BaseApiRepository<CircleApi>() {
    fun getCommendList(params: Map<String, Any>?) = api?.getCommendList(params)!!
}
