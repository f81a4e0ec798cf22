/*
 * Opens ShopSearchActivity from the home search box through ViewUtils' intent builder.
 */
package com.zallalin.shop.fragment

import android.view.View
import com.fensato.www.utils.ViewUtils
import com.brasanix.tools.SafeClickListener
import com.zallalin.shop.activity.ShopSearchActivity

/**
 * desc   :首页搜索框点击监听
 */
class HomeSearchClickListener(val homeFragment: ShopHomeFragment) : SafeClickListener() {
    override fun onClick(view: View) {
        super.onClick(view)
        val activity = homeFragment.activity
        // A detached fragment has no activity, so the click does nothing then; a null builder is
        // also skipped.
        if (activity != null) {
            var igb = ViewUtils.createIntentBuilder(activity, ShopSearchActivity::class.java)
            igb?.start()
        }
    }
}
