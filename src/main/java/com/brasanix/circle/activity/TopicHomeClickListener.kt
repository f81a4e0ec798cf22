/*
 * Routes clicks on the topic home screen. Release, settings and share each require a logged-in
 * user and otherwise open the phone login route. Release opens the post editor with the topic,
 * settings opens the topic editor in update mode, and share shows a menu built from four share
 * options. The back views finish the screen.
 */
package com.brasanix.circle.activity

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.R
import com.brasanix.circle.configuration.MenuConfig
import com.brasanix.tools.SafeClickListener
import com.brasanix.tools.prefs.AppPrefs

class TopicHomeClickListener(private val activity: TopicHomeActivity): SafeClickListener() {
    override fun onClick(view: View?) {
        super.onClick(view)
        when(id){
            R.id.release->{
                // Login is checked at click time. When the user is logged out, the click only
                // opens the login route and the screen stays as it is.
                if(AppPrefs.isLogin()){
                    val builder =
                        activity.createIntentBuilder(PostReleaseActivity::class.java)
                    // The extras carry the topic text and a fixed skip_type, and the editor's
                    // result returns under request code 1006.
                    builder.putIntentExtra("topic_detail", activity.topic?.toString())
                    builder.putIntentExtra("skip_type", "topic_detail_tag")
                    builder.startForResult(1006)
                }else ARouter.getInstance().build("/login/phone")
                    .navigation(activity.baseContext)
                return
            }
            R.id.backDefault,R.id.backStandby,R.id.back->{
                activity.finish()
                return
            }
            R.id.settingDefault,R.id.settingStandby->{
                if(AppPrefs.isLogin()){
                    val builder =
                        activity.createIntentBuilder(CreateAndUpdateTopicActivity::class.java)
                    // Requires a loaded topic. When getTopic() is null the click is ignored,
                    // as in the share branch.
                    val topicData = activity.topic ?: return
                    builder.putIntentExtra("topic_data", topicData.toString())
                    // The edit page sends the topic back under its own circle.
                    builder.putIntentExtra("circle_id", topicData.communityId)
                    builder.putIntentExtra("type", "update")
                    // The result comes back under the screen's own requestCode.
                    builder.startForResult(TopicHomeActivity.requestCode)
                }else ARouter.getInstance().build("/login/phone")
                    .navigation(activity.baseContext)
                return
            }
            R.id.shareDefault,R.id.shareStandby->{
                if(AppPrefs.isLogin()){
                    val topicBean = activity.topic
                    if (topicBean == null) return
                    // each option is an array of [name, id]
                    val hi = MenuConfig.getShareOptions(MenuConfig.hiShareType)
                    val iwc = MenuConfig.getShareOptions(13)
                    val app = MenuConfig.getShareOptions(14)
                    val friend = MenuConfig.getShareOptions(15)
                    // Index 0 of each option is cast to a name and index 1 to an id, so the two
                    // lists stay parallel in the order hi, 13, 14, 15.
                    val listName = arrayListOf(hi[0] as String, iwc[0] as String, app[0] as String, friend[0] as String)
                    val listId = arrayListOf(hi[1] as Int, iwc[1] as Int, app[1] as Int, friend[1] as Int)
                    // The menu receives the names and ids in matching order, the activity, and the
                    // activity's page change listener.
                    activity.menuDialog(
                        0,
                        0,
                        listName,
                        listId,
                        activity,
                        activity.pageChangeListener
                    )
                }else ARouter.getInstance().build("/login/phone")
                    .navigation(activity.baseContext)
                return
            }
        }
    }
}
