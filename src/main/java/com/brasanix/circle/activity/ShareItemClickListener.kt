/*
 * Handles taps in a circle's share dialog. The tapped icon's drawable resource decides whether the
 * circle is shared to WeChat, its moments feed, or IM, has its link copied, gets a poster, or
 * opens the management screen. Both clicks are tracked before dispatch, and the dialog is
 * dismissed afterwards.
 */
package com.brasanix.circle.activity

import android.content.Context
import com.fensato.www.utils.ImShareHelper
import com.fensato.www.utils.createIntentBuilder
import com.brasanix.circle.R
import com.brasanix.circle.bean.CommunityInfoBean
import com.brasanix.circle.share.ShareUtils
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.customviews.dialog.base.BindViewHolder
import com.brasanix.customviews.dialog.base.TBaseAdapter
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlin.jvm.internal.Ref

/**
 * icons runs parallel to the dialog items, so position indexes the icon that was tapped.
 */
class ShareItemClickListener(
        val activity: CircleDetailsActivity,
        val icons: ArrayList<Int>,
        val context: Context?) : TBaseAdapter.OnItemClickListener<Any?> {
    override fun onItemClick(holder: BindViewHolder, position: Int, item: Any?, tDialog: TDialog) {
        // The community info is captured at tap time in a Ref, so the share callbacks read the
        // same holder.
        val bean = Ref.ObjectRef<CommunityInfoBean.ResultBean?>().apply { element = activity.communityInfo }
        //标记分享
        ShareUtils.trackShareClick(icons[position]!!)
        // This and the line before both run for every item, including the settings icon.
        ShareUtils.trackMenuClick(icons[position]!!)
        when (icons[position]) {
            R.drawable.share_wx_p -> {
                // The cast throws if no community info has loaded yet.
                ShareUtils.shareCommunity(activity, bean.element as CommunityInfoBean.ResultBean, SHARE_MEDIA.WEIXIN,
                        CircleDetailsWxShareCallback(this, bean))
            }
            R.drawable.share_hi_p -> {
                bean.element?.apply {
                    // IM sharing runs only when community info exists and sends the id, name,
                    // description and main image.
                    ImShareHelper.shareImCustom(3, id.toString(), communityName, communityDesc, mainImgUrl)
                }
            }
            R.drawable.share_circle_friends_p -> {
                ShareUtils.shareCommunity(activity, bean.element as CommunityInfoBean.ResultBean, SHARE_MEDIA.WEIXIN_CIRCLE,
                        CircleDetailsWxCircleShareCallback(this, bean))
            }
            R.drawable.share_copy_p -> {
                // A missing community passes the text "null" as the id.
                ShareUtils.copyCommunityLink(activity, bean.element?.id.toString())
            }
            R.drawable.share_posters_p -> {
                // The poster flow uses CircleDetailsShareCallback, which reloads group info
                // through this listener's activity.
                ShareUtils.showCommunityPoster(activity, bean.element as CommunityInfoBean.ResultBean,
                        CircleDetailsShareCallback(this, bean))
            }
            R.drawable.share_setting -> {
                // The community is sent as text under "circle_detail" and answers under request
                // code 1003.
                activity.createIntentBuilder(CircleManageActivity::class.java).apply {
                    putIntentExtra("circle_detail", bean.element.toString())
                    startForResult(1003)
                }
            }
        }
        // Dismisses the dialog for every tap, including icons no branch matches.
        tDialog.dismiss()
    }

}
