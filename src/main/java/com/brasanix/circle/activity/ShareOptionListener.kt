/*
 * Handles a tap in the community share dialog for CircleManageActivity. The tapped position
 * indexes icons, and that drawable ID picks the channel: WeChat, WeChat moments, IM, copy link or
 * poster. The activity's circleDetail is wrapped in a Ref.ObjectRef, so each callback shares the
 * same holder. Every tap is tracked first, and the dialog is dismissed afterwards whichever branch
 * runs, even for an unmatched icon.
 */
package com.brasanix.circle.activity

import android.content.Context

import com.brasanix.circle.share.ShareUtils
import com.brasanix.circle.R
import com.brasanix.circle.bean.CommunityInfoBean
import com.fensato.www.utils.ImShareHelper
import com.brasanix.customviews.dialog.TDialog
import com.brasanix.customviews.dialog.base.BindViewHolder
import com.brasanix.customviews.dialog.base.TBaseAdapter
import com.umeng.socialize.bean.SHARE_MEDIA

import java.util.ArrayList
import kotlin.jvm.internal.Ref

/**
 * The icons list must be in the same order as the dialog items, because positions index into it
 * directly.
 */
class ShareOptionListener(
    val activity: CircleManageActivity,
    private val icons: ArrayList<Int>,
    val context: Context
) : TBaseAdapter.OnAdapterItemClickListener<Any> {
    override fun onItemClick(holder: BindViewHolder, position: Int, item: Any?, tDialog: TDialog) {
        val bean = Ref.ObjectRef<CommunityInfoBean.ResultBean?>()
        bean.element = activity.circleDetail
        ShareUtils.trackShareClick(icons[position])
        when (icons[position]) {
            // The WeChat, moments and poster branches use !!, so circleDetail must already be
            // loaded or these branches throw.
            R.drawable.share_wx_p -> {
                ShareUtils.shareCommunity(
                    activity,
                    bean.element!!,
                    SHARE_MEDIA.WEIXIN,
                    CircleManageCallback(
                        this@ShareOptionListener,
                        bean
                    )
                )
            }
            // The IM share is skipped when circleDetail is null. It sends the ID, name,
            // description and main image along with the type 3 passed as-is.
            R.drawable.share_hi_p -> {
                bean.element?.let {
                    ImShareHelper.shareImCustom(3, it.id.toString(), it.communityName, it.communityDesc, it.mainImgUrl)
                }
            }
            R.drawable.share_circle_friends_p -> {
                ShareUtils.shareCommunity(
                    activity,
                    bean.element!!,
                    SHARE_MEDIA.WEIXIN_CIRCLE,
                    CircleManageWxCircleShareCallback(
                        this@ShareOptionListener,
                        bean
                    )
                )
            }
            // The link is built only from the community ID's string form.
            R.drawable.share_copy_p -> {
                ShareUtils.copyCommunityLink(activity, bean.element?.id.toString())
            }
            R.drawable.share_posters_p -> {
                ShareUtils.showCommunityPoster(
                    activity,
                    bean.element!!,
                    CommunityInfoCallback(
                        this@ShareOptionListener,
                        bean
                    )
                )
            }
        }
        tDialog.dismiss()
    }
}
