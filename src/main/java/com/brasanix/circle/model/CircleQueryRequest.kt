/*
 * Forwards circle list and circle search queries to CircleApi with params passed straight through.
 */
package com.brasanix.circle.model

import com.brasanix.circle.api.CircleApi

class CircleQueryRequest : BaseApiRepository<CircleApi>() {
    fun getCircleList(params: Map<String, Any>?) = api?.getCircleList(params)!!

    fun getCircleSearch(params: Map<String, Any>?) = api?.getCircleSearch(params)!!
}
