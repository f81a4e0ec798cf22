/*
 * Declares callbacks with empty defaults; showManagerInfo and handleAuthority require non-null
 * results, while showCircleInfo and showError accept null.
 */
package com.brasanix.circle.view

import com.brasanix.circle.bean.AuthorityData
import com.brasanix.circle.bean.CircleManagerBean
import com.brasanix.circle.bean.CommunityInfoBean
import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface CircleManageView : BaseView {
    fun showManagerInfo(t: CircleManagerBean) {}

    fun showCircleInfo(t: CommunityInfoBean?) {}

    fun handleAuthority(result: AuthorityData) {}

    fun showError(t: Throwable?) {}
}
