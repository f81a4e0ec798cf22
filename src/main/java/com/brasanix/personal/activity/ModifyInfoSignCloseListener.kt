/*
 * Closes the modify-info screen on any click by finishing the activity.
 */
package com.brasanix.personal.activity

import android.view.View

/**
 * 关闭页面事件
 */
class ModifyInfoSignCloseListener(private val activity: ModifyInfoActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
