/*
 * When more or moreText is tapped, opens MyAndFoundActivity on its found page for a logged-in
 * user. Otherwise it opens the "/login/phone" route through ARouter.
 */
package com.brasanix.circle.adapter

import android.support.v7.app.AppCompatActivity
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.R
import com.brasanix.circle.activity.MyAndFoundActivity
import com.brasanix.tools.ClickHelper
import com.brasanix.tools.prefs.AppPrefs

/**
 * Description: more点击事件监听
 */
class RecommendedTitleClickListener(private val adapter: CircleFrgRecommendedTitleAdapter) : ClickHelper.SafeClickListener() {
    override fun onClick(view: View?) {
        super.onClick(view)
        // Any other id does nothing. The inherited id is read only after super.onClick(view).
        when (id) {
            R.id.more, R.id.moreText -> {
            //进入 我的界面的 发现页

            if (AppPrefs.isLogin()){
                (adapter.context as AppCompatActivity).createIntentBuilder(MyAndFoundActivity::class.java)
                        .putIntentExtra("select_page", "select_found")
                        .start()
            } else {

                // A logged-out user goes to login instead. This code does not open the found page
                // after the login.
                ARouter.getInstance().build("/login/phone").navigation(adapter.context)
            }
        }
        }

    }
}
