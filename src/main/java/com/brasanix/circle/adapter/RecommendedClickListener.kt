/*
 * Handles taps in the recommended circle-leader list. The more button opens the all-circles screen
 * and an avatar opens that user's personal page. The follow button reports a position change to
 * the adapter's listener, or routes to phone login when the user is logged out.
 */
package com.brasanix.circle.adapter

import android.view.View
import android.support.v7.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.R
import com.brasanix.circle.activity.AllCircleMainActivity
import com.brasanix.circle.activity.PersonalDetailsActivity
import com.brasanix.tools.ClickHelper
import com.brasanix.tools.prefs.AppPrefs

class RecommendedClickListener(val adapter: RecommendedCircleLeaderAdapter) : ClickHelper.SafeClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)
        when (id) {
            R.id.catMore -> {//更多
                val activity = adapter.context as AppCompatActivity
                activity.createIntentBuilder(AllCircleMainActivity::class.java).start()
            }
            R.id.main_head -> {//头像
                // The avatar keeps its position under tag_first while the follow button uses the
                // plain tag, so the binding code must set both.
                val position = v?.getTag(R.id.tag_first) as Int
                val activity = adapter.context as AppCompatActivity
                val builder = activity.createIntentBuilder(PersonalDetailsActivity::class.java)
                builder.putIntentExtra("user_id", adapter.beans!![position].userId)
                builder.start()
            }
            R.id.focus -> {//关注
                if (AppPrefs.isLogin()) {
                    val position = v?.tag as Int
                    // Passes the adapter's currentPosition together with the tapped position.
                    adapter.listener?.onPositionChanged(adapter.currentPosition, position)
                } else {
                    ARouter.getInstance().build("/login/phone").navigation(adapter.context)
                }
            }
        }
    }
}
