/*
 * Wraps the two CircleApi member listings, all members and new members, passing params through
 * unchanged.
 */
package com.brasanix.circle.model

import com.brasanix.circle.api.CircleApi

class CircleMemberRequest : BaseApiRepository<CircleApi>(){

    fun getCircleMembers(params: Map<String, Any>?) = api?.getCircleMembers(params)!!

    fun getCircleNewMembers(params: Map<String, Any>?) = api?.getCircleNewMembers(params)!!
}
