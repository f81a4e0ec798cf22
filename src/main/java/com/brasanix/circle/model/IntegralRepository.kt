/*
 * Bundles CircleApi note actions for liking, listing notices, deleting, updating flags and
 * sharing. Each method forwards params and returns the API Flowable unchanged. Delete and share
 * answer with raw JsonObject, while like and flag updates map to IntegralBean. A null api or
 * result throws NullPointerException.
 */
package com.brasanix.circle.model

import com.google.gson.JsonObject
import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.RecommendedBean
import io.reactivex.Flowable

class IntegralRepository : BaseApiRepository<CircleApi>() {
    fun likeNote(params: Map<String, Any>?): Flowable<IntegralBean> {
        // Same endpoint as IntegralRecommendRepository.likeNote.
        return api?.likeNote(params)!!
    }

    fun getNoticeNotes(params: Map<String, Any>?): Flowable<RecommendedBean> {
        // Reuses RecommendedBean as its response type, the same type that
        // IntegralRecommendRepository.fetchRecommended yields.
        return api?.getNoticeNotes(params)!!
    }

    fun deleteNote(params: Map<String, Any>?): Flowable<JsonObject> {
        // deleteNote is a separate endpoint from the one shareNote uses.
        return api?.deleteNote(params)!!
    }

    fun updateNoteFlags(params: Map<String, Any>?): Flowable<IntegralBean> {
        // Returns IntegralBean, the same response type as likeNote.
        return api?.updateNoteFlags(params)!!
    }

    fun shareNote(params: Map<String, Any>?): Flowable<JsonObject> {
        // This calls shareNote, not deleteNote.
        return api?.shareNote(params)!!
    }
}
