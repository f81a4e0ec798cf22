/*
 * Handles child clicks in the points task list. The tapped item is cast to PointData, completed
 * tasks are ignored, and the task's actionCode picks a destination: an ARouter path or an activity
 * started through ViewUtils. Some branches also record a click with Tracker, using a string
 * resource. Most branches return on their own. Codes whose branches are empty fall through to the
 * shared navigation after the when, and unknown codes do nothing.
 */
package com.brasanix.personal.activity

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.utils.ViewUtils
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.circle.activity.NoviceMustActivity
import com.brasanix.personal.R
import com.brasanix.personal.entry.PointData
import com.brasanix.tools.log.Logger
internal class PointsItemClickListener(private val activity: MyPointsActivity) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        Logger.debug("position: $position")
        // The cast assumes every adapter item is PointData, and another type would throw
        // ClassCastException; position must also lie within the data list.
        val t = adapter.getData().get(position) as PointData
        if (t.isComplete) {
            return
        }
        when (t.actionCode) {
            "LIKE_CONTENT", "COMMENTS_CONTENT", "SHARING_CONTENT" -> {
                ARouter.getInstance().build("/app/main")
                    .withString("type", "0")
                    .navigation(activity)
                if ("LIKE_CONTENT" == t.actionCode) {
                    Tracker.trackClick(activity.getString(R.string.IntegralPage_like))
                } else if ("COMMENTS_CONTENT" == t.actionCode) {
                    Tracker.trackClick(activity.getString(R.string.IntegralPage_comment))
                } else if ("SHARING_CONTENT" == t.actionCode) {
                    Tracker.trackClick(activity.getString(R.string.IntegralPage_share))
                }
                return
            }
            "SHARE_TOWX" -> {
                // Unlike the content actions, this opens main with type "2" and also finishes the
                // points screen.
                ARouter.getInstance().build("/app/main")
                    .withString("type", "2")
                    .navigation(activity)
                activity.finish()
                return
            }
            "FOLLOW_A_FRIEND" -> {
            }
            "VIEW_ADVISOR_MESSAGE" -> {
                ARouter.getInstance().build("/app/hi").navigation(activity)
                return
            }
            "TURN_ON" -> {
                activity.setPendingNotificationCheck(true)
                MyPointsActivity.callOpenAppSettings(activity)
                return
            }
            "JOIN_GROUP_CHAT" -> {
            }
            "INVITE_FRIENDS" -> {
                ViewUtils.createIntentBuilder(activity, InvitePosterActivity::class.java).start()
                Tracker.trackClick(activity.getString(R.string.IntegralPage_receive))
                return
            }
            "POST_CONTENT" -> {
                ARouter.getInstance().build("/circle/post/release").navigation(activity)
                Tracker.trackClick(activity.getString(R.string.IntegralPage_creat))
                return
            }
            "WECHAT_CARD" -> {
                ViewUtils.createIntentBuilder(activity, WeChatActivity::class.java).putIntentExtra("card", " ").start()
                return
            }
            "SAVING_TUTORIAL" -> {
                ViewUtils.createIntentBuilder(activity, VideoCourseActivity::class.java)
                    .start()
                return
            }
            "MAKE_TUTORIAL" -> {
                // Uses the activity's mContext instead of the activity itself, so nothing starts
                // when it is null. The safe calls also skip the extras and start if the builder
                // returns null.
                val mContext = activity.mContext
                if (mContext != null) {
                    ViewUtils.createIntentBuilder(mContext, NoviceMustActivity::class.java)
                            ?.putIntentExtra("modelName", "分享赚钱")
                            ?.putIntentExtra("modelFlag", "FENXIANGZHUANQIAN")
                            ?.start()
                }
                return
            }
            "COPY_TITLE" -> {
                ViewUtils.createIntentBuilder(activity, ImageCourseActivity::class.java)
                    .start()
                return
            }
            "JOIN_COMMUNITY" -> {
                ARouter.getInstance().build("/circle/all/circle").navigation(activity)
                return
            }
            "CREATE_COMMUNITY" -> {
                ARouter.getInstance().build("/circle/create/circle")
                    .withString("skip_type", "create")
                    .navigation(activity)
                return
            }
            "SIGN_IN" -> {
                ViewUtils.createIntentBuilder(activity, SignInActivity::class.java).start()
                return
            }
            "FEEDBACK" -> {
                ViewUtils.createIntentBuilder(activity, FeedbackActivity::class.java).start()
                Tracker.trackClick(activity.getString(R.string.IntegralPage_propose))
                return
            }
            else -> return
        }
        // Reached only by FOLLOW_A_FRIEND and JOIN_GROUP_CHAT, whose branches are empty. Both open
        // main with type "0", and none of the tracking checks below match them, so no click is
        // tracked.
        ARouter.getInstance().build("/app/main")
            .withString("type", "0")
            .navigation(activity)
        if ("LIKE_CONTENT" == t.actionCode) {
            Tracker.trackClick(activity.getString(R.string.IntegralPage_like))
        } else if ("COMMENTS_CONTENT" == t.actionCode) {
            Tracker.trackClick(activity.getString(R.string.IntegralPage_comment))
        } else if ("SHARING_CONTENT" == t.actionCode) {
            Tracker.trackClick(activity.getString(R.string.IntegralPage_share))
        }
    }
}
