/*
 * Declares feed screen callbacks for RecommendedBean pages, per-row JsonObject and IntegralBean
 * results, and several failures. Every body is empty, so a call reaches the screen only if the
 * implementer overrides that method.
 */
package com.brasanix.circle.view

import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.RecommendedBean
import com.google.gson.JsonObject
import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface CircleFeedView : BaseView {
    fun onDataEmpty() {}

    fun onPostFinished() {}

    fun onCollectSuccess(t: JsonObject?, position: Int) {}

    fun onCompleted() {}

    /**
     * Both tag callbacks carry the same Int tag; only this one also gets the bean and the row
     * position.
     */
    fun onTagUpdated(t: IntegralBean?, position: Int, tag: Int) {}

    fun onTagIgnored(tag: Int) {}

    fun onRequestStart() {}

    fun onItemRemoved(t: JsonObject?, position: Int) {}

    fun showActionDialog(t: JsonObject?, position: Int) {}

    /**
     * onLoadFailed and onRefreshFailed take non-null throwables, unlike the nullable results
     * elsewhere here.
     */
    fun onLoadFailed(t: Throwable) {}

    fun onDataLoaded(t: RecommendedBean?) {}

    fun onRefreshFailed(t: Throwable) {}

    fun showUpdateTotal(position: Int, t: IntegralBean?) {}

    fun showActionError() {}

    fun showFeedLoadError() {}

    fun showLikeError() {}

    fun showNoteError() {}
}
