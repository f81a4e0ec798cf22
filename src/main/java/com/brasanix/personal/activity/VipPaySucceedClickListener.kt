/*
 * Click listener that closes the VIP payment success screen it was built with.
 */
package com.brasanix.personal.activity

import android.view.View

internal class VipPaySucceedClickListener(private val activity: VipPaySucceedActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
