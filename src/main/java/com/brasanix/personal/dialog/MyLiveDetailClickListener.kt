/*
 * Routes to "/circle/personal/detail" with the user id stored under userID and CURRENT_TYPE set to
 * 1, then closes the dialog.
 */
package com.brasanix.personal.dialog

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.brasanix.tools.prefs.AppPrefs

class MyLiveDetailClickListener(val dialog:MyLiveDialog) : View.OnClickListener{
    override fun onClick(it: View) {
        ARouter.getInstance().build("/circle/personal/detail")
            .withString("user_id", AppPrefs.getString("userID"))
            .withInt("CURRENT_TYPE",1)
            .navigation(dialog.context)
        dialog.dismiss()
    }

}
