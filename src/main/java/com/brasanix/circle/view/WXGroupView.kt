package com.brasanix.circle.view

import com.brasanix.circle.bean.WXGroupBean
import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface WXGroupView : BaseView {
    fun onRequestError(t: Throwable?) {}

    fun showWxGroupInfo(t: WXGroupBean?) {}
}
