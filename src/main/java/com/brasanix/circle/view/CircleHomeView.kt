/*
 * Callbacks a presenter uses to drive the circle home screen: empty, loading-end and error states,
 * plus delivery of post menu, banner and recommended-topic data. showHomeError accepts a null
 * cause.
 */
package com.brasanix.circle.view

import com.fensato.www.bean.BannerClickBean
import com.miteria.common.baseUI.BaseView
import com.brasanix.circle.bean.PostMenuItemBean
import com.brasanix.circle.bean.RecommendedTopicBean

interface CircleHomeView : BaseView{

    fun showHomeEmpty()
    fun hideHomeLoading()
    fun showPostMenu(item: PostMenuItemBean)
    fun showBanner(danmu: BannerClickBean)
    fun showHomeError(t: Throwable?)
    fun showRecommendedTopic(topic: RecommendedTopicBean)

}
