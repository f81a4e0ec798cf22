/*
 * Forwards clicks to ProductDetailsActivity.onBackPressed once the base safe-click handling has
 * run.
 */
package com.zallalin.shop.activity

import android.view.View
import com.brasanix.tools.ClickHelper

class ProductBackClickListener(val activity: ProductDetailsActivity):ClickHelper.SafeClickListener() {

    override fun onClick(v: View?) {
        super.onClick(v)
        activity.onBackPressed()
    }
}
