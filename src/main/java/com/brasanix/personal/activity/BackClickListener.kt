/*
 * Any click on the attached view runs the activity's back-press handling.
 */
package com.brasanix.personal.activity

import android.view.View

/**
 * description: 返回事件
 */
class BackClickListener(private val activity: ChangeShopActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.onBackPressed()
    }
}
