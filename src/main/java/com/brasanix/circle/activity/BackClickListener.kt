/*
 * Sends clicks into CircleSettingActivity's normal back navigation through onBackPressed.
 */
package com.brasanix.circle.activity

import android.view.View

internal class BackClickListener(private val activity: CircleSettingActivity) : View.OnClickListener {
    override fun onClick(it: View?) {
        activity.onBackPressed()
    }

}
