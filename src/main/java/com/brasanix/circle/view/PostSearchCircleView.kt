/*
 * Declares callbacks for a PostSearchCircleBean load, per-row collect and integral results,
 * loading show and hide signals and failures, all with empty defaults.
 */
package com.brasanix.circle.view

import com.google.gson.JsonObject
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.PostSearchCircleBean
import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface PostSearchCircleView : BaseView {
    fun onHideLoading() {}

    fun onCollectSuccess(result: JsonObject?, position: Int) {}

    fun onShowLoading() {}

    /**
     * The position comes first, then a nullable IntegralBean named bean.
     */
    fun onIntegralUpdated(position: Int, bean: IntegralBean?) {}

    fun onLoadFailed(throwable: Throwable?) {}

    fun onLoadSuccess(bean: PostSearchCircleBean?) {}

    fun onLikeError() {}

    fun onPostOperateError() {}
}
