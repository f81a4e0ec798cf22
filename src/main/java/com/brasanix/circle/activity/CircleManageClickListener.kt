/*
 * Routes taps on the circle management screen to the matching screen, building each intent from
 * manageActivity's circleId, appUserId, managerInfo and its own incoming intent. Some entries
 * start for a result with a fixed request code. Others check isOwner first and show a toast
 * instead. The menu_live entry only asks the presenter to load circles, and the share icon puts
 * five share options into a menu dialog.
 */
package com.brasanix.circle.activity

import android.view.View
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.R
import com.brasanix.circle.configuration.MenuConfig
import com.brasanix.tools.ClickHelper
import com.brasanix.tools.util.ToastUtils

class CircleManageClickListener(private val manageActivity: CircleManageActivity) : ClickHelper.SafeClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)
        // The dispatch reads the id member inherited from ClickHelper.SafeClickListener, not v
        // itself. Ids not listed below fall through with no action.
        when (id) {
            R.id.editor_p -> {
                val builder =
                        manageActivity.createIntentBuilder(CreateCircleActivity::class.java)
                // skip_type "update" together with the circle_detail extra, copied unchanged from
                // this activity's own intent, opens the create screen for editing an existing
                // circle.
                builder.putIntentExtra("skip_type", "update")
                builder.putIntentExtra(
                        "circle_detail",
                        manageActivity.intent.getStringExtra("circle_detail")
                )
                // The request codes used here (1003, 1002, 1201 and 1200) tell apart which started
                // screen a returned result belongs to, so each one must stay distinct.
                builder.startForResult(1003)
            }
            R.id.menu_announcement_manage_p -> {
                val builder = manageActivity.createIntentBuilder(AnnouncementManageActivity::class.java)
                builder.putIntentExtra(AnnouncementManageActivity.CIRCLE_ID, manageActivity.circleId)
                builder.start()
            }
            R.id.menu_members_manage_p -> {
                val builder = manageActivity.createIntentBuilder(CircleMembersActivity::class.java)
                builder.putIntentExtra(CircleMembersActivity.CIRCLE_ID, manageActivity.circleId)
                builder.putIntentExtra(CircleMembersActivity.typeKey, 1)
                builder.putIntentExtra(CircleMembersActivity.numberKey,
                    manageActivity.managerInfo?.haveNewMember!!)
                builder.start()
            }
            R.id.menu_replace_main_p -> {
                // Replacing the owner and managing administrators both require isOwner to be true.
                // Anyone else gets a toast saying only the circle owner can do this.
                if (manageActivity.isOwner) {
                    val builder = manageActivity.createIntentBuilder(SearchCircleMembersActivity::class.java)
                    builder.putIntentExtra(SearchCircleMembersActivity.MODEL_TYPE_KEY, SearchCircleMembersActivity.MAIN_KEY)
                    builder.putIntentExtra(SearchCircleMembersActivity.CIRCLE_ID_KEY, manageActivity.circleId)
                    builder.putIntentExtra(SearchCircleMembersActivity.OLD_APP_USER_ID_KEY, manageActivity.appUserId)
                    builder.startForResult(1002)
                } else {
                    ToastUtils.showToast("只有圈主可以操作哦")
                }
            }
            R.id.menu_administrator_p -> {
                if (manageActivity.isOwner) {
                    val builder = manageActivity.createIntentBuilder(CircleAdministratorActivity::class.java)
                    builder.putIntentExtra(CircleAdministratorActivity.circleIdKey, manageActivity.circleId)
                    builder.start()
                } else {
                    ToastUtils.showToast("只有圈主可以操作哦")
                }
            }
            R.id.menu_hide_post_p -> {
                val builder = manageActivity.createIntentBuilder(HiddenTopicActivity::class.java)
                builder.putIntentExtra(HiddenTopicActivity.CIRCLE_ID, manageActivity.circleId)
                builder.start()
            }
            R.id.menu_live -> {
                // Unlike the other entries, this one starts no screen. It only asks the presenter
                // to load the user's circles, and does nothing when mPresenter is null.
                manageActivity.mPresenter?.loadUserCircles()
            }
            R.id.dlPermission -> {
                val builder = manageActivity.createIntentBuilder(CirclePermissionSettingActivity::class.java)
                // contentAuthor is force-unwrapped, so a missing managerInfo or a null value
                // throws here instead of opening the permission screen.
                builder.putIntentExtra("value", manageActivity.managerInfo?.contentAuthor!!)
                builder.startForResult(1201)
            }
            R.id.dlGoCircleSetting -> {
                val builder = manageActivity.createIntentBuilder(CircleSettingActivity::class.java)
                // communityJoin is force-unwrapped as well. joinCommunityType instead falls back
                // to an empty string, so a missing join type still opens the settings screen.
                builder.putIntentExtra("value", manageActivity.managerInfo?.communityJoin!!)
                builder.putIntentExtra("number", manageActivity.managerInfo?.joinCommunityType ?: "")
                builder.startForResult(1200)
            }
            R.id.dlApply -> {
                val builder = manageActivity.createIntentBuilder(CircleApplyManagerActivity::class.java)
                builder.putIntentExtra(CircleApplyManagerActivity.circleIdKey, manageActivity.circleId)
                builder.start()
            }
            R.id.ivShare -> {
                // Each share option holds its title at index 0 and its id at index 1
                val hiOptions = MenuConfig.getShareOptions(MenuConfig.hiShareType)
                val options13 = MenuConfig.getShareOptions(13)
                val options14 = MenuConfig.getShareOptions(14)
                val options15 = MenuConfig.getShareOptions(15)
                val options16 = MenuConfig.getShareOptions(16)
                // Names and ids are built in the same order (hiShareType, then types 13 to 16), so
                // position i in namesReal matches position i in idsReal. Example: namesReal[2] and
                // idsReal[2] both come from type 14. The casts throw ClassCastException if an
                // option holds other types.
                val namesReal = arrayListOf(
                    hiOptions[0] as String,
                    options13[0] as String,
                    options14[0] as String,
                    options15[0] as String,
                    options16[0] as String)
                val idsReal = arrayListOf(
                    hiOptions[1] as Int,
                    options13[1] as Int,
                    options14[1] as Int,
                    options15[1] as Int,
                    options16[1] as Int)
                manageActivity.menuDialog(namesReal, idsReal, manageActivity)
            }
        }
    }
}
