/*
 * Starts comment-list and read-count requests by passing the repository's Flowable and an observer
 * holding this presenter to the inherited toSubscribe; the observers then push results to mView.
 */
package com.brasanix.personal.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.personal.model.CommentListRepository
import com.brasanix.personal.mvp.view.CommentListView

class CommentListPresenter : BasePresenter<CommentListRepository, CommentListView>() {

    fun loadCommentList(page: Int, limit: Int) {
        toSubscribe(mModel?.loadCommentList(page, limit), CommentListObserver(this))
    }

    fun loadReadCount(msgType: String) {
        toSubscribe(mModel?.loadReadCount(msgType), CommentReadCountObserver(this))
    }
}
