/*
 * Builds request maps for a post list, a single note, deleting and liking notes and a sharing
 * points task, then subscribes each model call to a matching subscriber. Callbacks that target a
 * row carry the position given here, and the subscribers other than DefaultSubscriber reach the
 * AskAnswerView through getmView.
 */
package com.brasanix.question_answer.presenter

import android.text.TextUtils
import com.miteria.common.baseUI.BasePresenter
import com.brasanix.question_answer.model.PointsRequest
import com.brasanix.question_answer.mvp.view.AskAnswerView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs

/**
 * 帖子列表、点赞、删除及积分任务相关请求
 */
class PostPresenter : BasePresenter<PointsRequest, AskAnswerView>() {
    /**
     * 积分任务完成状态变更（分享内容）
     * 传参规则  {"channelType":"ANDROID","actionCode":"SHARING_CONTENT","relationBizId":用户ID}
     */
    fun pointsTaskTypeUpdate() {
        // There is no cast here, because nothing is added to this map afterwards.
        val params = MapBuilder.buildMap("channelType", "ANDROID", "actionCode", "SHARING_CONTENT","relationBizId", AppPrefs.getString("userID"))
        toSubscribe(mModel?.pointsTaskTypeUpdate(params), PointsUpdateSubscriber(this))
    }

    /**
     * 按 id 请求单条笔记
     */
    fun loadNote(id: String) {
        val params = MapBuilder.buildMap("id", id)
        toSubscribe(mModel?.getTaskRecord(params),DefaultSubscriber())
    }
    /**
     * 删除笔记接口
     */
    fun deleteNote(noteId: String, position: Int) {
        // noteId 为帖子id
        val params = MapBuilder.buildMap("appUserid", AppPrefs.getString("userID"), "noteId", noteId)
        // position is not sent to the server; it only travels with the subscriber so the result
        // can be matched to its row.
        toSubscribe(mModel?.getPointsRecord(params), DeleteNoteSubscriber(this, position))
    }
    /**
     * 点赞
     */
    fun likeNote(appUserid: String, position: Int, id: String) {
        val params = MapBuilder.buildMap("appUserid", appUserid, "id", id, "likeSrc", "ANDROID")
        toSubscribe(mModel?.getPointsDetail(params), LikeNoteSubscriber(this, position))
    }
    /**
     * 加载文章列表信息
     * page 页数
     * interestId 感兴趣话题ID，为空时不传
     */
    fun loadPostList(page: Int, interestId: String?) {
        val params = MapBuilder.buildMap("page", page, "limit", 10) as HashMap<String, Any?>
        // interestId is added only when it is neither null nor empty. For example, loadPostList(2,
        // "") sends just page 2 and limit 10.
        if (!TextUtils.isEmpty(interestId)) {
            params["interestId"] = interestId
        }
        toSubscribe(mModel?.getMyAddList(params), PostListSubscriber(this))
    }

    companion object {
        @JvmStatic
        fun getmView(presenter: PostPresenter): AskAnswerView? {
            return presenter.mView
        }
    }
}
