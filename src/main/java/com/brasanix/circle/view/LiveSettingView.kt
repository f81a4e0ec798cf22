/*
 * Callbacks for a live settings screen: show and hide loading, an error with no details, and
 * delivery of SettingLiveBean.
 */
package com.brasanix.circle.view

import com.miteria.common.baseUI.BaseView
import com.brasanix.circle.bean.SettingLiveBean

interface LiveSettingView : BaseView{
    fun showLiveLoading()
    fun hideLiveLoading()
    fun showLiveError()
    fun showLiveSetting(danmu: SettingLiveBean)
}
