/*
 * Declares callbacks for a PersonalDetailsBean, a focus IntegralBean result and blacklist changes;
 * throwables are non-null and beans nullable.
 */
package com.brasanix.circle.view

import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.PersonalDetailsBean
import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface PersonalDetailsView : BaseView {
    fun onLoadError(t: Throwable) {}

    fun showPersonalDetails(t: PersonalDetailsBean?) {}

    fun onFocusError(t: Throwable) {}

    fun onIntegralSuccess(t: IntegralBean?) {}

    /**
     * Both blacklist callbacks receive only the starUserid string rather than a bean.
     */
    fun onAddBlackListSuccess(starUserid: String) {}

    fun onRemoveBlackListSuccess(starUserid: String) {}
}
