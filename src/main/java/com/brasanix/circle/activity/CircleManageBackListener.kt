/*
 * Back-button handler for circle management. It finishes the activity, and first sets RESULT_OK
 * with an update_circle extra only when the settings were changed.
 */
package com.brasanix.circle.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.brasanix.tools.SafeClickListener

class CircleManageBackListener(private val activity: CircleManageActivity): SafeClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)
        if (activity.settingsChanged) {
            val backIntent = Intent()
            backIntent.putExtra("skip_circle_manage_value","update_circle")
            // If nothing changed, no result is set, so the caller receives the default canceled
            // result.
            activity.setResult(Activity.RESULT_OK, backIntent)
        }
        activity.finish()
    }
}
