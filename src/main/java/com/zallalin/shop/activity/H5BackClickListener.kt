/*
 * Forwards clicks to H5CommonActivity.onBackPressed after the base safe-click handling runs.
 */
package com.zallalin.shop.activity

import android.view.View
import com.brasanix.tools.ClickHelper

class H5BackClickListener(private val activity: H5CommonActivity) : ClickHelper.SafeClickListener(){
    override fun onClick(v: View?) {
        super.onClick(v)
        activity.onBackPressed()
    }
}
