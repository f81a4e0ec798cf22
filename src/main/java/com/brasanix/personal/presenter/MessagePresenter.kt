/*
 * Loads thumbs pages and read-count data, each through its own subscriber bound to this presenter.
 */
package com.brasanix.personal.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.personal.model.ThumbsRepository
import com.brasanix.personal.mvp.view.ThumbsView

class MessagePresenter : BasePresenter<ThumbsRepository, ThumbsView>() {

    fun loadThumbs(page: Int, limit: Int) {
        val view = ThumbsSubscriber(this)
        // page and limit go straight to the model, not in a map.
        toSubscribe(mModel?.loadThumbs(page, limit), view)
    }

    fun loadReadCount(msgType: String) {
        val view = ReadCountSubscriber(this)
        // msgType is passed through unchanged, and its result reaches the view through
        // ReadCountSubscriber.
        toSubscribe(mModel?.loadReadCount(msgType), view)
    }
}
