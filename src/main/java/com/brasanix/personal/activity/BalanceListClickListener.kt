/*
 * Click listener that starts BalanceListActivity from the wallet activity it was given, whichever
 * view was tapped.
 */
package com.brasanix.personal.activity

import android.view.View
import com.fensato.www.utils.ViewUtils

internal class BalanceListClickListener(private val activity: MyWalletActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        ViewUtils.createIntentBuilder(activity, BalanceListActivity::class.java).start()
    }
}
