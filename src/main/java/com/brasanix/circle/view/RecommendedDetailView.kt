/*
 * Declares callbacks with empty defaults; showRecommendedDetail and showRecommendedError require
 * non-null arguments.
 */
package com.brasanix.circle.view

import com.miteria.common.baseUI.BaseView
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.RecommendedBean

/**
 * What the presenter tells its screen.
 */
interface RecommendedDetailView : BaseView {

    fun showLikeError() {}

    /**
     * Position comes before a nullable IntegralBean.
     */
    fun showLikeResult(position: Int, t: IntegralBean?) {}

    fun showRecommendedError(t: Throwable) {}

    fun showRecommendedDetail(t: RecommendedBean) {}
}
