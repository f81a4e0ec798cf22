/*
 * Declares callbacks for RecommendedBean lists, per-row JsonObject and IntegralBean results,
 * request start and stop, and failures, all with empty default bodies.
 */
package com.brasanix.circle.view

import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.RecommendedBean
import com.google.gson.JsonObject
import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface CommunityActionView : BaseView {
    fun onRequestStart() {}

    fun onIntegralLoaded(position: Int, t: IntegralBean?) {}

    fun onRequestStop() {}

    fun onRoleInfo(t: JsonObject?, position: Int) {}

    fun onCollectSuccess(t: JsonObject?, position: Int) {}

    fun onRecommended(t: RecommendedBean?) {}

    /**
     * onFailure and onError share the same nullable Throwable signature; a caller must use the one
     * the screen overrides, or the call does nothing.
     */
    fun onFailure(t: Throwable?) {}

    fun onTopicLoaded(t: RecommendedBean?) {}

    fun showActionError() {}

    fun showIntegralError() {}

    fun onPageFailed() {}

    fun onError(t: Throwable?) {}
}
