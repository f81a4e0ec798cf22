/*
 * Opens the "/my/care" route through ARouter with a position extra of 1, started from the live
 * list activity.
 */
package com.zallalin.shop.activity

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

class CareClickListener(private val activity: MallLiveListActivity) : View.OnClickListener{

    override fun onClick(v: View?) {
        ARouter.getInstance().build("/my/care").withInt("position",1).navigation(activity)
    }
}
