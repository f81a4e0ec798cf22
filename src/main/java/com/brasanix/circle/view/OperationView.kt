/*
 * Declares callbacks for RecommendedBean pages, collect, follow and integral results, operation
 * failures and load start and finish signals; each body is empty.
 */
package com.brasanix.circle.view

import com.google.gson.JsonObject
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.RecommendedBean
import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface OperationView : BaseView {
    fun onLoadError(t: Throwable?) {}

    fun onLoadStart() {}

    fun onFinish() {}

    fun onCollectSuccess(response: JsonObject?, position: Int) {}

    fun onIntegralUpdated(position: Int, t: IntegralBean?) {}

    fun onRecommendedLoaded(t: RecommendedBean?) {}

    /**
     * Carries the nullable throwable with two indices, fatherPosition and position, matching
     * onFollowToggled so a failure maps to the same item.
     */
    fun showOperationFailed(t: Throwable?, fatherPosition: Int, position: Int) {}

    fun onFollowToggled(t: IntegralBean?, fatherPosition: Int, position: Int) {}

    fun onOperationError() {}

    fun onLikeError() {}
}
