/*
 * Builds the request map for one page of notes in a category and hands the model's list call to
 * toSubscribe with a CategoryListSubscriber, which reports back through getView.
 */
package com.brasanix.question_answer.presenter

import android.util.Log
import com.miteria.common.baseUI.BasePresenter
import com.brasanix.question_answer.mvp.view.CategoryNoteView
import com.brasanix.question_answer.model.ListRequest
import com.brasanix.tools.prefs.AppPrefs

class CategoryNotePresenter : BasePresenter<ListRequest, CategoryNoteView>() {

    // Gives the subscriber classes access to the protected view
    internal fun getView(): CategoryNoteView? = mView

    /**
     * 请求笔记列表
     */
    fun loadNotesByCategory(categoryId: String, interestId: String?,
                            sortType: String, page: Int) {
        val map = HashMap<String, Any?>()
        map.put("appUserid", AppPrefs.getString("userID"))
        map.put("modelFlag", categoryId)
        // A null interestId leaves the key out of the map entirely rather than sending it as null.
        if (interestId != null) {
            Log.e("queryNoteListByCategory", "interestId = $interestId")
            map.put("interestId", interestId)
        }
        map.put("sortType", sortType)
        map.put("page", page)
        // Page size is fixed at 10, so the caller only chooses the page.
        map.put("limit", 10)
        toSubscribe(mModel?.getList(map), CategoryListSubscriber(this))
    }
}
