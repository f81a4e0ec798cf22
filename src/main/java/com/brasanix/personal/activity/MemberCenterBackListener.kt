/*
 * Forwards a click to the member center's onBackPressed, so the button acts like system back.
 */
package com.brasanix.personal.activity

import android.view.View

// 返回按钮监听器
class MemberCenterBackListener(private val activity: MemberCenterActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.onBackPressed()
    }
}
