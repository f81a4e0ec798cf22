/*
 * Chooses between two destinations on each click: a logged-in user, per AppPrefs.isLogin(), goes
 * straight to homeFragment.launchMiniProgram(), and anyone else is routed to /login/phone using
 * the fragment's context.
 */
package com.zallalin.shop.fragment

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.brasanix.tools.SafeClickListener
import com.brasanix.tools.prefs.AppPrefs

/**
 * desc   :首页点击监听，未登录时跳转登录页
 */
class HomeLoginClickListener(val homeFragment: ShopHomeFragment) : SafeClickListener() {
    override fun onClick(view: View) {
        super.onClick(view)
        if (AppPrefs.isLogin()) {
            homeFragment.launchMiniProgram()
        } else {
            ARouter.getInstance()
                    .build("/login/phone").navigation(homeFragment.context)
        }
    }
}
