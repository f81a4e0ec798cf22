/*
 * Declares callbacks for RecommendedBean pages, per-row collect and integral results, request
 * start and end signals and failures; each body is empty.
 */
package com.brasanix.circle.view

import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.RecommendedBean
import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface RecommendedView : BaseView {
    fun onRequestStart() {}

    /**
     * JsonObject is fully qualified because this file has no import for it.
     */
    fun onCollectSuccess(t: com.google.gson.JsonObject?, position: Int) {}

    fun onRequestEnd() {}

    fun onIntegralLoaded(position: Int, t: IntegralBean?) {}

    fun onRequestError(t: Throwable?) {}

    fun onRecommendedLoaded(t: RecommendedBean?) {}

    fun showCommentsError() {}

    fun showLikeError() {}
}
