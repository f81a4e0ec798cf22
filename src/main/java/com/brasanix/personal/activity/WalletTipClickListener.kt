/*
 * Shows a fixed tip on tap, explaining that the wallet balance is stored value that can be spent
 * but not withdrawn.
 */
package com.brasanix.personal.activity

import android.view.View
import com.fensato.www.utils.ui.tips.TipsHelper

class WalletTipClickListener(private val activity: MyWalletActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        TipsHelper.showTip(activity,"指充值，购买贵宾卡的储值账户，不可提现，可用于消费！")
    }
}
