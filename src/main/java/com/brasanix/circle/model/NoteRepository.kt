/*
 * Loads recommended note entities and forwards like and share requests to CircleApi as Flowables.
 * fetchNoteEntities takes interest ids, page and limit as separate strings rather than a params
 * map, so callers pass numbers already formatted as text. A null api or result throws
 * NullPointerException.
 */
package com.brasanix.circle.model

import com.google.gson.JsonObject
import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.NoteEntityData
import io.reactivex.Flowable

class NoteRepository : BaseApiRepository<CircleApi>() {

    /*显示圈子被推荐显示的列表*/
    fun fetchNoteEntities(interestIds: String, page: String, limit: String): Flowable<NoteEntityData> {
        return api?.getNoteEntities(interestIds,page,limit)!!
    }

    /*点击加入圈子后显示圈子积分信息*/
    fun likeNote(params: Map<String, Any>?): Flowable<IntegralBean> {
        // Same endpoint as IntegralRecommendRepository.likeNote.
        return api?.likeNote(params)!!
    }

    /*点击确认加入按钮后，领取积分，并对圈子Id进行处理*/
    fun shareNote(params: Map<String, Any>?): Flowable<JsonObject> {
        // Same endpoint as IntegralRecommendRepository.shareNote.
        return api?.shareNote(params)!!
    }
}
