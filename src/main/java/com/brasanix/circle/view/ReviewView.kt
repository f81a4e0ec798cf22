package com.brasanix.circle.view

import com.fensato.www.bean.BannerClickBean
import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface ReviewView : BaseView {
    fun onLoadError(t: Throwable?) {}

    fun onBannerLoaded(t: BannerClickBean?) {}
}
