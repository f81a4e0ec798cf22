/*
 * Declares callbacks for RecommendedBean pages, collect, follow and integral results and several
 * failures, with request start and finish signals; every body is empty.
 */
package com.brasanix.circle.view

import com.google.gson.JsonObject
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.RecommendedBean
import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface NoteView : BaseView {
    /**
     * Both this and onFollowResult take fatherPosition and position, a pair of indices, while
     * other item callbacks here take just one.
     */
    fun onActionError(t: Throwable?, fatherPosition: Int, position: Int) {}

    fun onCollectResult(t: JsonObject?, position: Int) {}

    fun onRecommendedLoaded(t: RecommendedBean?) {}

    fun onRequestStart() {}

    fun onRequestFinish() {}

    fun onFollowResult(t: IntegralBean?, fatherPosition: Int, position: Int) {}

    fun onIntegralUpdated(position: Int, t: IntegralBean?) {}

    fun onLoadError(t: Throwable?) {}

    fun showLikeError() {}

    fun showNoteInfoError() {}

    fun onLikeError() {}
}
