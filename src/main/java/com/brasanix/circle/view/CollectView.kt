/*
 * Declares callbacks for a collected-items list of RecommendedBean, cancelling an item and
 * integral updates, each with success and failure methods and empty default bodies.
 */
package com.brasanix.circle.view

import com.google.gson.JsonObject
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.RecommendedBean
import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface CollectView : BaseView {
    /**
     * These failure callbacks carry no throwable or position, so the screen cannot tell from the
     * call which item failed.
     */
    fun onCancelCollectFailed() {}

    fun onCancelCollectSuccess(item: JsonObject?, position: Int) {}

    fun onIntegralFailed() {}

    fun onIntegralSuccess(position: Int, t: IntegralBean?) {}

    fun onCollectListFailed(t: Throwable?) {}

    fun onCollectListSuccess(t: RecommendedBean?) {}
}
