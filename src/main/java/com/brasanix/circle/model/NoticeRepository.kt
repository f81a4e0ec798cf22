/*
 * Sends a note report to CircleApi and hands back the untyped Gson JsonObject reply.
 */
package com.brasanix.circle.model

import com.google.gson.JsonObject
import com.brasanix.circle.api.CircleApi
import io.reactivex.Flowable

class NoticeRepository : BaseApiRepository<CircleApi>() {
    /**
     * 举报笔记
     */
    fun reportNote(params:Map<String,Any?>):Flowable<JsonObject>{
        return api?.reportNote(params)!!
    }

}
