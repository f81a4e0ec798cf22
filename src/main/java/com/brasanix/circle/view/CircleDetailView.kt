/*
 * Declares callbacks fed CommunityInfoBean, DynamicCommunityNoticeBean and IntegralBean results
 * plus failures; each body is empty, so a screen overrides only the events it handles.
 */
package com.brasanix.circle.view

import com.brasanix.circle.bean.CommunityInfoBean
import com.brasanix.circle.bean.DynamicCommunityNoticeBean
import com.brasanix.circle.bean.IntegralBean
import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface CircleDetailView : BaseView {
    fun onRequestError(t: Throwable) {}

    fun showCommunityInfo(t: CommunityInfoBean?) {}

    fun onDataError(t: Throwable) {}

    fun onNoticeLoaded(t: DynamicCommunityNoticeBean?) {}

    /**
     * Receives a bare Int, which can never be null.
     */
    fun onLoginStatus(t: Int) {}

    fun onNoData() {}

    fun onIntegralResult(t: IntegralBean?) {}

    fun showIntegralError() {}

    fun dismissLoading() {}
}
