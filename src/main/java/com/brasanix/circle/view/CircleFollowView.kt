/*
 * Declares callbacks for RecommendedBean, DynamicInfoBean, FollowShopBean and HomeFollowAnswerBean
 * results. Each of these has its own success and error method, every bean and throwable here is
 * nullable, and each default body does nothing.
 */
package com.brasanix.circle.view

import com.brasanix.circle.bean.DynamicInfoBean
import com.brasanix.circle.bean.FollowShopBean
import com.brasanix.circle.bean.HomeFollowAnswerBean
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.RecommendedBean
import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface CircleFollowView : BaseView {
    fun onRefreshStart() {}

    /**
     * JsonObject is written fully qualified because this file has no import for it.
     */
    fun onCollectSuccess(t: com.google.gson.JsonObject?, position: Int) {}

    fun onRefreshEnd() {}

    /**
     * Position comes before the bean here, the reverse of onCollectSuccess, so argument order must
     * be checked when calling.
     */
    fun onIntegralSuccess(position: Int, t: IntegralBean?) {}

    fun onRecommendedError(t: Throwable?) {}

    fun onRecommendedSuccess(t: RecommendedBean?) {}

    fun onCircleError(t: Throwable?) {}

    fun onCircleSuccess(circleHomeBean: DynamicInfoBean?) {}

    fun onShopError(t: Throwable?) {}

    fun onShopSuccess(bean: FollowShopBean?) {}

    fun onAnswerError(t: Throwable?) {}

    fun onAnswerSuccess(homeFollowAnswerBean: HomeFollowAnswerBean?) {}

    fun showIntegralError() {}

    fun showNoteStateError() {}
}
