package com.brasanix.circle.view

import com.fensato.www.bean.BannerClickBean
import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface CaseShareView : BaseView {
    fun onBannerLoaded(t: BannerClickBean?) {}

    fun onLoadError(t: Throwable) {}
}
