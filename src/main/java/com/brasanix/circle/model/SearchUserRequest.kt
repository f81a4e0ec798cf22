/*
 * Passes user search params to CircleApi and returns its result.
 */
package com.brasanix.circle.model

import com.brasanix.circle.api.CircleApi

class SearchUserRequest : BaseApiRepository<CircleApi>() {
    fun getSearchUserList(params: Map<String, Any>?) = api?.getSearchUserList(params)!!
}
