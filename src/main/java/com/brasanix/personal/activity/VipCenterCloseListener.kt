/*
 * Click handler that only finishes VipCenterActivity, closing the screen without setting a result.
 */
package com.brasanix.personal.activity

import android.view.View

class VipCenterCloseListener internal constructor(private val vipCenterActivity: VipCenterActivity) : View.OnClickListener {

    override fun onClick(it: View) {
        vipCenterActivity.finish()
    }
}
