/*
 * Turns the profile callback result into the activation dialog, shown as success or failure.
 */
package com.brasanix.zimeihui.activity

import com.fensato.www.listener.ProfileCallback

/**
 * 继续授权的弹窗回调
 */
internal class MainActivityResultListener(private val activity: ZmhMainActivity) : ProfileCallback {

    override fun onSuccess() {
        activity.showActivateDialog(true)
    }

    override fun error() {
        activity.showActivateDialog(false)
    }
}
