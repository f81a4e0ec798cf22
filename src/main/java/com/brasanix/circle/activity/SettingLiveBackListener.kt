/*
 * Closes SettingLiveActivity when the title bar's back action fires; the view argument is not
 * used.
 */
package com.brasanix.circle.activity

import android.view.View
import com.brasanix.customviews.DLTitleBar

/**
 * 标题栏返回监听
 */
internal class SettingLiveBackListener constructor(private val activity: SettingLiveActivity): DLTitleBar.DLTitleBarBackListener {
    override fun setOnBack(v: View?) {
        activity.finish()
    }
}
