/*
 * Loads pages of notices and the notice read count, sending each to NewsView through its own
 * observer.
 */
package com.brasanix.personal.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.personal.model.NewsNoticeModel
import com.brasanix.personal.mvp.view.NewsView

class NewsPresenter : BasePresenter<NewsNoticeModel, NewsView>() {

    fun loadNews(page: Int, limit: Int) {
        toSubscribe(mModel?.loadNotices(page, limit), NewsNoticeObserver(this))
    }

    fun loadReadCount(msgType: String) {
        // Uses NoticeReadCountObserver, so the count lands in showReadCount.
        toSubscribe(mModel?.getReadCount(msgType), NoticeReadCountObserver(this))
    }

}
