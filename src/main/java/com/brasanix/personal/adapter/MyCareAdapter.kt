/*
 * Binds follow and fan list rows. convert fills each CareViewHolder with the user's avatar, name,
 * counts, a follow-button state and an unread dot. The constructor's type string changes both the
 * button and the dot: with "care", rows default to the unfollow look and never show the dot. The
 * holder looks up its views once and registers the button and avatar as child-click targets. Taps
 * on them therefore reach the adapter's child-click listener rather than being handled here.
 */
package com.brasanix.personal.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.utils.ViewUtils
import com.brasanix.customviews.CircleImageView
import com.brasanix.personal.R
import com.brasanix.personal.entry.MyCareData

/**
 * type is only ever compared against "care". Any other value selects the plain follow button
 * unless the follow is mutual.
 */
class MyCareAdapter(private var type: String) :
        BaseQuickAdapter<MyCareData.ResultBean, MyCareAdapter.CareViewHolder>(R.layout.adapter_item_care_fans) {

    override fun convert(helper: CareViewHolder?, item: MyCareData.ResultBean?) {
        helper?.headView?.let {
            ViewUtils.loadUrlWithPlaceholder(it, item?.userHeadImgUrl, R.drawable.icon_default_head)
        }
        helper?.nickNameView?.text = item?.userName
        helper?.fansNumView?.text = item?.fansNum.toString()
        helper?.trendsNumView?.text = item?.dynamicNum.toString()

        // A "both" followStatus is checked before type, so a mutual follow shows the same icon and
        // grey outline in either list.
        if ("both" == item?.followStatus) {
            helper?.buttonIcon?.visibility = View.VISIBLE
            helper?.buttonIcon?.let { ViewUtils.loadResource(it, mContext, R.drawable.ic_care_both) }
            helper?.buttonText?.text = "相互关注"
            helper?.buttonText?.setTextColor(mContext.resources.getColor(R.color.color_666666))
            helper?.buttonLayout?.background = mContext.resources.getDrawable(R.drawable.cornors_999999_storke_15)
        } else if (type == "care") {
            helper?.buttonIcon?.visibility = View.VISIBLE
            helper?.buttonIcon?.let { ViewUtils.loadResource(it, mContext, R.drawable.ic_care_no) }
            helper?.buttonText?.text = "取消关注"
            helper?.buttonText?.setTextColor(mContext.resources.getColor(R.color.color_666666))
            helper?.buttonLayout?.background = mContext.resources.getDrawable(R.drawable.cornors_999999_storke_15)
        } else {
            helper?.buttonIcon?.visibility = View.GONE
            helper?.buttonText?.text = "关注"
            helper?.buttonText?.setTextColor(mContext.resources.getColor(R.color.white))
            helper?.buttonLayout?.background = mContext.resources.getDrawable(R.drawable.cornors_ff412e_solid25)
        }
        //未读消息点
        if (item?.isRedDot == 0 || "care" == type) {
            helper?.redDotView?.visibility = View.GONE
        } else {
            helper?.redDotView?.visibility = View.VISIBLE
        }
    }


    inner class CareViewHolder(view: View) : BaseViewHolder(view) {

        /**
         * Each view reference is filled once in init through getView and stays null only if the
         * layout lacks that id.
         */
        var headView: CircleImageView? = null
            private set

        var nickNameView: TextView? = null
            private set

        var fansNumView: TextView? = null
            private set

        var trendsNumView: TextView? = null
            private set

        var buttonIcon: ImageView? = null
            private set

        var buttonText: TextView? = null
            private set

        var buttonLayout: View? = null
            private set

        var redDotView: View? = null
            private set

        init {
            bindViews(view)
        }

        private fun bindViews(view: View) {
            headView = getView(R.id.iv_user_head)
            nickNameView = getView(R.id.tv_nickName)
            fansNumView = getView(R.id.tv_fans_num)
            trendsNumView = getView(R.id.tv_trends_num)
            buttonIcon = getView(R.id.iv_button)
            buttonText = getView(R.id.tv_button)
            buttonLayout = getView(R.id.button_layout)
            redDotView = getView(R.id.view_point)

            // Registering the click targets here runs once per holder rather than on every bind.
            addOnClickListener(R.id.button_layout)
            addOnClickListener(R.id.iv_user_head)
        }
    }
}
