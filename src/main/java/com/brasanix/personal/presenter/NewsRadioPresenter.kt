/*
 * Drives the news-radio list and its read count: each method subscribes a NewsRadioRepository
 * Flowable with its own observer, so list pages and counts arrive at the view through separate
 * callbacks.
 */
package com.brasanix.personal.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.personal.model.NewsRadioRepository
import com.brasanix.personal.mvp.view.NewsRadioView

class NewsRadioPresenter : BasePresenter<NewsRadioRepository, NewsRadioView>() {

    fun loadNewsRadio(page: Int, limit: Int) {
        toSubscribe(mModel?.loadNewsRadio(page, limit), NewsRadioObserver(this))
    }

    fun loadReadCount(msgType: String) {
        toSubscribe(mModel?.loadReadCount(msgType), NewsRadioReadCountObserver(this))
    }
}
