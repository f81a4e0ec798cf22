/*
 * Routes taps on the release menu's four buttons. Each content option marks the dialog untracked,
 * dismisses it at once and opens its screen. The close button instead keeps tracking on and spins,
 * and DismissAnimationListener dismisses the dialog when the spin ends.
 */
package com.brasanix.circle.dialog

import android.content.Context
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.fensato.www.utils.createIntentBuilder
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.circle.R
import com.brasanix.circle.activity.ArticleEditActivity
import com.brasanix.circle.activity.PostReleaseActivity
import com.brasanix.tools.SafeClickListener

class MenuClickListener(private val dialog: ReleaseMenuDialog,private val context:Context) : SafeClickListener() {

    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == R.id.createQuestion) {
            // Clearing tracked before dismiss makes ReleaseMenuDialog.dismiss report page-out with
            // false. Unlike the other two options, this path sends no click event.
            dialog.tracked = false
            dialog.dismiss()
            ARouter.getInstance().build("/qa/ask/release").navigation(context)
        } else if (v.id == R.id.releasePost) {
            dialog.tracked = false
            dialog.dismiss()
            Tracker.trackClick(context.getString(R.string.CreateContentPage_creat_post))
            // Inside a community, the bean's string form is sent with the circle_detail_tag type
            // and the editor starts for result with code 1000. Elsewhere it is a plain start
            // tagged home_post.
            if (dialog.communityInfo!=null){
                val builder = context.createIntentBuilder(PostReleaseActivity::class.java)
                builder.putIntentExtra("circle_detail", dialog.communityInfo.toString())
                //circle_detail_tag
                builder.putIntentExtra("skip_type", "circle_detail_tag")
                builder.startForResult(1000)
            }else{
                //home_post
                val builder = context.createIntentBuilder(PostReleaseActivity::class.java)
                builder.putIntentExtra("skip_type", "home_post")
                builder.start()
            }
        } else if (v.id == R.id.releaseTopic) {
            dialog.tracked = false
            dialog.dismiss()
            Tracker.trackClick(context.getString(R.string.CreateContentPage_creat_essay))
            if (dialog.communityInfo!=null){
                // This is the article counterpart of the post branch, with the same extras but
                // request code 1002 instead of 1000.
                val builder = context.createIntentBuilder(ArticleEditActivity::class.java)
                builder.putIntentExtra("circle_detail", dialog.communityInfo.toString())
                //circle_detail_tag
                builder.putIntentExtra("skip_type", "circle_detail_tag")
                builder.startForResult(1002)
            }else{
                //home_post
                val builder = context.createIntentBuilder(ArticleEditActivity::class.java)
                builder.putIntentExtra("skip_type", "home_post")
                builder.start()
            }
        }else if (v.id == R.id.iv_close) {
            // Dismiss is not called here. The rotation's listener dismisses only after the 300 ms
            // spin, with tracked still true.
            dialog.tracked = true
            Tracker.trackClick(dialog.context.getString(R.string.CreateContentPage_cancel_creat))
            dialog.closeView!!.startAnimation(dialog.createRotateAnimation())
        }
    }
}
