/*
 * Declares callbacks for RecommendedBean pages, row removal and integral updates, with lifecycle
 * signals and failures; every body is empty.
 */
package com.brasanix.circle.view

import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.RecommendedBean
import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface CommunityListView : BaseView {
    fun onLoadFinished() {}

    fun onLoadError(t: Throwable?) {}

    fun onRecommendedLoaded(t: RecommendedBean?) {}

    /**
     * The only callback here taking a JsonObject, which comes paired with the row position.
     */
    fun removeItem(t: com.google.gson.JsonObject?, position: Int) {}

    fun onPrepared() {}

    fun onIntegralLoaded(position: Int, t: IntegralBean?) {}

    fun showListError() {}

    fun showLikeError() {}
}
