/*
 * Click handler for the circle entrance: logged-in users get the release menu dialog on the
 * fragment's activity, and everyone else is routed to the phone login page.
 */
package com.brasanix.circle.fragment

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.brasanix.circle.dialog.ReleaseMenuDialog
import com.brasanix.tools.prefs.AppPrefs

class CircleEntranceClickListener(val fragment: CircleEntranceFragment) : View.OnClickListener {
    override fun onClick(it: View?) {
        if (AppPrefs.isLogin()) {
            ReleaseMenuDialog(fragment.activity!!, null).show()
        } else {
            ARouter.getInstance().build("/login/phone").navigation(fragment.context)
        }
    }
}
