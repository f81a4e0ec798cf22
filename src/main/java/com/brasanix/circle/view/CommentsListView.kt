/*
 * Declares callbacks for a CommentsListDetailBean, answer JsonObject, saved comment, collect,
 * follow and integral results, along with several no-argument failures. Every body is empty, so
 * only overridden events reach the screen.
 */
package com.brasanix.circle.view

import com.brasanix.circle.bean.CommentsListDetailBean
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.SaveCommentBean
import com.google.gson.JsonObject
import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface CommentsListView : BaseView {
    fun onLoadDetailError(t: Throwable?) {}

    fun onDetailLoaded(t: CommentsListDetailBean?) {}

    fun onAnswerLoadError(t: Throwable?) {}

    fun onAnswerLoaded(t: JsonObject?) {}

    fun onCommentFailed() {}

    fun onIntegralUpdated(t: IntegralBean?) {}

    /**
     * onEmptyAction and onEmptyAction2 take no arguments and have empty defaults; what they mean
     * depends solely on the caller and implementer.
     */
    fun onEmptyAction() {}

    fun onCollectSuccess(t: JsonObject?) {}

    fun onEmptyAction2() {}

    fun onCommentSaved(t: SaveCommentBean?) {}

    fun onFollowFailed() {}

    fun onFollowSuccess(t: IntegralBean?) {}

    fun onLikeFailed() {}

    fun onSaveCommentError() {}
}
