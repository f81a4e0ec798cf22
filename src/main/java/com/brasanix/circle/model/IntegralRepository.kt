package com.brasanix.circle.model

import com.google.gson.JsonObject
import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.RecommendedBean
import io.reactivex.Flowable

/**
 * Every call requires api to be set, else NullPointerException.
 */
class IntegralRepository : BaseApiRepository<CircleApi>() {
    fun likeNote(params: Map<String, Any>?): Flowable<IntegralBean> {
        // Same endpoint as IntegralRecommendRepository.likeNote.
        return api?.likeNote(params)!!
    }

    fun fetchRecommendedList(params: Map<String, Any>?): Flowable<RecommendedBean> {
        return api?.getNoticeNotes(params)!!
    }

    fun deleteNote(params: Map<String, Any>?): Flowable<JsonObject> {
        // getPayload is a separate endpoint from the getJsonData used by fetchRawPayload.
        return api?.deleteNote(params)!!
    }

    fun updateNoteFlags(params: Map<String, Any>?): Flowable<IntegralBean> {
        return api?.updateNoteFlags(params)!!
    }

    fun fetchRawPayload(params: Map<String, Any>?): Flowable<JsonObject> {
        // This calls getJsonData, not getPayload, despite the name.
        return api?.getCircleStatus(params)!!
    }
}
