/*
 * Pages question search results for a keyword, 10 per page, on top of ListPresenter's paging;
 * loads are skipped while the keyword is empty.
 */
package com.brasanix.circle.presenter

import android.text.TextUtils
import com.brasanix.circle.bean.QuestionBean
import com.brasanix.circle.middleUI.list.ListPresenter
import com.brasanix.circle.model.QuestionListRepository
import com.brasanix.circle.view.SearchQAView
import com.brasanix.tools.params.MapBuilder

class KeywordListPresenter: ListPresenter<QuestionListRepository, SearchQAView, QuestionBean>() {
    /**
     * Set this before loading; createParams reads it for every page.
     */
    var keyword: String = ""
    override fun createParams(page: Int): Map<String, Any> {
        return MapBuilder.buildMap("content", keyword, "page", page, "limit", 10)
    }

    override fun loadPage(page: Int) {
        // An empty keyword returns before any request is made.
        if (TextUtils.isEmpty(keyword)) {
            return
        }
        super.loadPage(page)
    }

    fun refresh() {
        // Resets model paging state, then clears the view list; no request is sent here.
        mModel?.reset()
        mView?.resetList()
    }
}
