/*
 * Closes MyAndFoundActivity when its back control is clicked, after the SafeClickListener base
 * handling runs.
 */
package com.brasanix.circle.activity

import android.view.View
import com.brasanix.tools.ClickHelper

class MyAndFoundBackClickListener(val activity: MyAndFoundActivity) : ClickHelper.SafeClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)
        activity.finish()
    }
}
