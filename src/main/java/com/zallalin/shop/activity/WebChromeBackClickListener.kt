/*
 * Sends clicks to onBackPressed on the activity held by H5WebChromeClient, after the base
 * safe-click step.
 */
package com.zallalin.shop.activity

import android.view.View
import com.brasanix.tools.ClickHelper

class WebChromeBackClickListener(private val chromeClient: H5WebChromeClient) : ClickHelper.SafeClickListener() {

    override fun onClick(v: View?) {
        super.onClick(v)
        chromeClient.activity.onBackPressed()
    }
}
