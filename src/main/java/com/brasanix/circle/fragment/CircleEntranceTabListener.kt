/*
 * a(chlid) returns true only for tab 0 while the user is not logged in, and a() routes to the
 * phone login page.
 */
package com.brasanix.circle.fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.flyco.tablayout.a.b_2
import com.brasanix.tools.prefs.AppPrefs

class CircleEntranceTabListener(val fragment: CircleEntranceFragment):b_2 {
    override fun a(chlid: Int): Boolean {
        return chlid == 0&&!AppPrefs.isLogin()
    }

    override fun a() {
        ARouter.getInstance().build("/login/phone").navigation(fragment.context)
    }
}
