/*
 * Declares screen callbacks for RecommendedBean pages, per-row IntegralBean updates and a collect
 * result, with start and end signals and no-argument errors; each body is empty.
 */
package com.brasanix.circle.view

import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.RecommendedBean
import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface ClassificationView : BaseView {
    fun onLoadStart() {}

    fun onIntegralUpdated(position: Int, t: IntegralBean?) {}

    fun onLoadEnd() {}

    /**
     * Unlike most results here, the JsonObject is non-null and comes without a position.
     */
    fun onCollectSuccess(result: com.google.gson.JsonObject) {}

    fun onRequestError(t: Throwable) {}

    fun onRecommendedLoaded(t: RecommendedBean?) {}

    fun showIntegralError() {}

    fun showActionError() {}
}
