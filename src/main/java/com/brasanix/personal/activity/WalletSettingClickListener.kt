/*
 * Wallet settings click handler that runs the SafeClickListener base onClick first, then opens the
 * payment settings screen.
 */
package com.brasanix.personal.activity

import android.view.View
import com.fensato.www.utils.ViewUtils
import com.brasanix.tools.SafeClickListener

class WalletSettingClickListener(private val activity: MyWalletActivity) :
    SafeClickListener() {

    override fun onClick(v: View) {
        super.onClick(v)
        ViewUtils.createIntentBuilder(activity, PaySettingActivity::class.java).start()
    }
}
