/*
 * Declares callbacks for a live list, circle info, an authority result, completion and failures,
 * each with an empty default body.
 */
package com.brasanix.circle.view

import com.brasanix.circle.bean.CreateCommunityAuthorityBean
import com.brasanix.circle.bean.LiveListBean
import com.brasanix.circle.bean.LiveSelectCircleBean
import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface LiveView : BaseView {
    /**
     * Needs a non-null LiveListBean, unlike the nullable beans elsewhere here.
     */
    fun showLiveList(bean: LiveListBean) {}

    fun onLoadComplete() {}

    fun showCircleInfo(bean: LiveSelectCircleBean?) {}

    fun onRequestError(t: Throwable?) {}

    fun onAuthorityResult(bean: CreateCommunityAuthorityBean?) {}
}
