/*
 * Opens recharge when the IS_OPEN_WALLET preference is marked; otherwise it asks the wallet
 * activity to show its VIP level dialog instead of navigating.
 */
package com.brasanix.personal.activity

import android.view.View
import com.fensato.www.utils.ViewUtils
import com.brasanix.tools.prefs.AppPrefs

internal class WalletOpenClickListener(private val activity: MyWalletActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (AppPrefs.isMarked("IS_OPEN_WALLET")) {
            ViewUtils.createIntentBuilder(activity, RechargeActivity::class.java).start()
        } else {
            activity.callShowVipLevelDialog()
        }
    }
}
