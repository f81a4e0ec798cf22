/*
 * Routes taps on a circle details screen to actions: the login route, the release menu, joining
 * the circle, and the manage, group list, members, chat group, search and share screens. One
 * SafeClickListener instance serves every clickable view, switching on the clicked id, and reads
 * and drives the CircleDetailsActivity it holds, mostly its communityInfo, mPresenter and launch
 * intent. Most branches first require login and then a loaded communityInfo. The back, scroll-top,
 * expand, search and circle_src branches skip the login check.
 */
package com.brasanix.circle.activity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.fensato.www.base.model_circle.CircleBaseFragment
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.R
import com.brasanix.circle.configuration.MenuConfig
import com.brasanix.circle.dialog.ReleaseMenuDialog
import com.brasanix.customviews.ExpandableTextView
import com.brasanix.tools.ClickHelper
import com.brasanix.tools.prefs.AppPrefs

/**
 * Keeps no state of its own; every branch reads or changes the held activity.
 */
internal class CircleClickListener(private val activity: CircleDetailsActivity) : ClickHelper.SafeClickListener() {
    override fun onClick(v: View?) {
        // super.onClick(v) runs before id is read, so the branch taken is whatever the base class
        // holds in id after that call.
        super.onClick(v)
        when (id) {
            R.id.release -> {
                // A logged-out user is sent to the /login/phone route with the activity's base
                // context, and the tap is dropped rather than replayed after login; the same gate
                // repeats in most branches below.
                if (!AppPrefs.isLogin()) {
                    ARouter.getInstance().build("/login/phone").navigation(activity.baseContext)
                    return
                }
                activity.apply {
                    // Because apply is inline, this return leaves onClick itself, so a tap made
                    // before communityInfo has loaded is ignored.
                    if (this.communityInfo == null)
                        return
                    ReleaseMenuDialog(this, this.communityInfo).show()
                }
            }
            R.id.join -> {
                if (!AppPrefs.isLogin()) {
                    ARouter.getInstance().build("/login/phone").navigation(activity.baseContext)
                    return
                }
                activity.apply {
                    if (this.communityInfo == null)
                        return
                    // The communityJoin values "0", "2" and "3" all call applyToGroup with the
                    // circle id, its group IM id and an empty string, "1" opens the apply dialog
                    // instead, and null or any other value does nothing.
                    when (this.communityInfo?.communityJoin) {
                        "0" -> mPresenter?.applyToGroup(
                                communityInfo?.id.toString(),
                                communityInfo?.communityGroupImId.toString(),
                                ""
                        )
                        "1" -> this.showApplyJoinDialog()
                        "2" -> mPresenter?.applyToGroup(
                                communityInfo?.id.toString(),
                                communityInfo?.communityGroupImId.toString(),
                                ""
                        )
                        "3" -> mPresenter?.applyToGroup(
                                communityInfo?.id.toString(),
                                communityInfo?.communityGroupImId.toString(),
                                ""
                        )
                    }
                }
            }
            R.id.circle_icon -> {
                if (!AppPrefs.isLogin()) {
                    ARouter.getInstance().build("/login/phone").navigation(activity.baseContext)
                    return
                }
                activity.apply {
                    if (this.communityInfo == null)
                        return
                    // Passes communityInfo as its toString() text under circle_detail; request
                    // code 1003 is shared with human_root, circle_src and share tag "1", so
                    // results from these screens come back under one code.
                    this.createIntentBuilder(CircleManageActivity::class.java)
                            .putIntentExtra("circle_detail", this.communityInfo.toString())
                            .startForResult(1003)
                }
            }
            R.id.wx_icon -> {
                if (!AppPrefs.isLogin()) {
                    ARouter.getInstance().build("/login/phone").navigation(activity.baseContext)
                    return
                }
                activity.apply {
                    if (this.communityInfo == null)
                        return
                    // circle_id is taken from the extra this activity was started with, not from
                    // communityInfo, while the circle data goes as text; request code 1200 keeps
                    // these results apart.
                    this.createIntentBuilder(GroupListActivity::class.java)
                            .putIntentExtra("circle_id", this.intent.getStringExtra(CircleDetailsActivity.circleIdKey))
                            .putIntentExtra("circle_data", this.communityInfo?.toString()!!)
                            .startForResult(1200)
                }
            }
            R.id.human_root -> {
                if (!AppPrefs.isLogin()) {
                    ARouter.getInstance().build("/login/phone").navigation(activity.baseContext)
                    return
                }
                activity.apply {
                    if (this.communityInfo == null)
                        return
                    this.createIntentBuilder(CircleMembersActivity::class.java)
                            .putIntentExtra(CircleMembersActivity.CIRCLE_ID, this.communityInfo?.id.toString())
                            .startForResult(1003)
                }
            }
            R.id.icoFloatingWx -> {
                if (!AppPrefs.isLogin()) {
                    ARouter.getInstance().build("/login/phone").navigation(activity.baseContext)
                    return
                }
                activity.apply {
                    if (this.communityInfo == null)
                        return
                    // Keyed with WXGroupActivity.circleIdKey, the same constant that activity
                    // reads in initData; started without expecting a result.
                    this.createIntentBuilder(WXGroupActivity::class.java)
                            .putIntentExtra(WXGroupActivity.circleIdKey, this.communityInfo?.id.toString())
                            .start()
                }
            }
            R.id.icoFloatingHi -> {
                if (!AppPrefs.isLogin()) {
                    ARouter.getInstance().build("/login/phone").navigation(activity.baseContext)
                    return
                }
                activity.apply {
                    if (this.communityInfo == null)
                        return
                    // The loading dialog is shown before the status request and is not dismissed
                    // anywhere in this class.
                    this.loadingDialog?.show()
                    this.mPresenter?.checkApplyStatus(this.communityInfo?.communityGroupImId!!)
                }
            }
            R.id.icoSlidingTop -> {
                activity.apply {
                    // Asks the current tab's fragment to load its data again, then hides this same
                    // button; needs neither login nor communityInfo.
                    this.mFragments?.get(this.currentTab)?.onInitData()

                    findViewById<ImageView>(R.id.icoSlidingTop).visibility = View.GONE

                }
            }
            R.id.backDefault, R.id.backStandby -> {
                activity.finish()
            }
            R.id.shareDefault, R.id.shareStandby -> {
                if (!AppPrefs.isLogin()) {
                    ARouter.getInstance().build("/login/phone").navigation(activity.baseContext)
                    return
                }
                activity.apply {
                    if (this.communityInfo == null)
                        return
                    // The view's tag picks the action: "0" opens the share menu, "1" opens circle
                    // management, and any other tag does nothing.
                    if ((v?.tag as String) == "0") {
                        // Each getShareOptions result holds a label at index 0 and an Int type at
                        // index 1; the five entries, hiShareType first and then 13 to 16, become
                        // two parallel lists in the same order, so menuDialog can pair a label
                        // with its type by position.
                        val arr0 = MenuConfig.getShareOptions(MenuConfig.hiShareType)
                        val arr1 = MenuConfig.getShareOptions(13)
                        val arr2 = MenuConfig.getShareOptions(14)
                        val arr3 = MenuConfig.getShareOptions(15)
                        val arr4 = MenuConfig.getShareOptions(16)
                        val list = arrayListOf<String>(arr0[0] as String, arr1[0] as String, arr2[0] as String, arr3[0] as String, arr4[0] as String)
                        val listType = arrayListOf(arr0[1] as Int, arr1[1] as Int, arr2[1] as Int, arr3[1] as Int, arr4[1] as Int)
                        this.menuDialog(list, listType, this)
                    } else if ((v?.tag as String) == "1") {
                        // Reports the tap to analytics with the localized setup string before
                        // opening management.
                        com.sensorsdata.analytics.android.sdk.lifecycle.Tracker.trackClick(v.context.getString(R.string.GroupItemPage_group_setup))
                        if (this.communityInfo == null)
                            return
                        this.createIntentBuilder(CircleManageActivity::class.java)
                                .putIntentExtra("circle_detail", this.communityInfo.toString())
                                .startForResult(1003)
                    }
                }
            }
            // Same launch as circle_icon, but this route has no login check.
            R.id.circle_src -> {
                activity.apply {
                    if (this.communityInfo == null)
                        return
                    this.createIntentBuilder(CircleManageActivity::class.java)
                            .putIntentExtra("circle_detail", this.communityInfo.toString())
                            .startForResult(1003)
                }
            }
            R.id.searchDefault, R.id.searchStandby -> {
                activity.apply {
                    if (this.communityInfo == null)
                        return
                    this.createIntentBuilder(CircleInsideSearchActivity::class.java)
                            .putIntentExtra("circle_id", this.communityInfo?.id.toString())
                            .start()
                }
            }
            R.id.openMore -> {
                activity.apply {
                    // Hides the open-more button and expands the text; nothing in this class
                    // collapses it again.
                    findViewById<LinearLayout>(R.id.openMore).visibility = View.GONE
                    findViewById<ExpandableTextView>(R.id.circle_content).expand()
                }
            }
        }
    }
}
