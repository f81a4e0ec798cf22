/*
 * Requests a page of recommended notes filtered by text and interest ids, and hands the result to
 * NoteListSubscriber.
 */
package com.brasanix.question_answer.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.question_answer.model.HistoryRequest
import com.brasanix.question_answer.mvp.view.NoteListView
import com.brasanix.tools.params.MapBuilder

/**
 * 问答内容推荐列表请求类
 */
class NoteListPresenter : BasePresenter<HistoryRequest, NoteListView>() {
    /**
     * 加载笔记列表
     */
    fun loadNoteList(content: String, page: Int, noteInterestRelationList: List<Int>) {
        // mediaType, isRecommend and the page size of 10 are fixed, so only content, page and the
        // interest id list change from call to call.
        val params = MapBuilder.buildMap("content", content, "mediaType", "article", "noteInterestRelationList", noteInterestRelationList, "isRecommend", 1, "page", page, "limit", 10) as HashMap<String, Any?>
        toSubscribe(mModel?.getHistoryList(params), NoteListSubscriber(this))
    }

    companion object {
        @JvmStatic
        fun getmView(presenter: NoteListPresenter): NoteListView? {
            return presenter.mView
        }
    }
}
