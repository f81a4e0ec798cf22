/*
 * Routes clicks on recommended-circle rows by the inherited id. The more control opens
 * AllCircleMainActivity, and the avatar opens PersonalDetailsActivity with the user_id of the bean
 * at its tagged position. The follow control reports the adapter's selectedPosition and the
 * clicked position to the listener when the user is logged in, and otherwise navigates to the
 * "/login/phone" route.
 */
package com.brasanix.circle.adapter

import android.support.v7.app.AppCompatActivity
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.R
import com.brasanix.circle.activity.AllCircleMainActivity
import com.brasanix.circle.activity.PersonalDetailsActivity
import com.brasanix.tools.SafeClickListener
import com.brasanix.tools.prefs.AppPrefs

class RecommendedCircleClickListener(private val adapter: RecommendedCircleMainItemAdapter) : SafeClickListener() {
    override fun onClick(view: View?) {
        super.onClick(view)
        if (id == R.id.catMore) {
            (adapter.context as AppCompatActivity).createIntentBuilder(AllCircleMainActivity::class.java)
                    .start()
        } else if (id == R.id.main_head) {
            // The avatar keeps its position under the keyed tag R.id.tag_first, while the follow
            // control uses the plain tag.
            val position = view?.getTag(R.id.tag_first) as Int
            (adapter.context as AppCompatActivity).createIntentBuilder(PersonalDetailsActivity::class.java)
                    .putIntentExtra("user_id", adapter.beans!![position].userId)
                    .start()
        } else if (id == R.id.focus) { //关注
            if (AppPrefs.isLogin()) {
                val position = view?.tag as Int
                if (adapter.listener != null) {
                    adapter.listener!!.onPositionChanged(adapter.selectedPosition, position)
                }
            } else {
                ARouter.getInstance().build("/login/phone").navigation(adapter.context)
            }
        }
    }
}
