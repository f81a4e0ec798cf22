/*
 * Forwards live settings and live info lookups to CircleApi; only getSettingLive accepts null
 * values in its map.
 */
package com.brasanix.circle.model

import com.brasanix.circle.api.CircleApi

class LiveSettingRequest : BaseApiRepository<CircleApi>() {
    fun getSettingLive(map : Map<String,Any?>)  = api?.getSettingLive(map)!!

    fun getLiveInfo(map: Map<String, Any>) = api?.getLiveInfo(map)!!


}
