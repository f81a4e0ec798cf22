/*
 * Binds LiveSelectCircleBean rows into item_setting_live through BaseQuickAdapter: convert fills
 * name, description and round head image, and picks the checked or unchecked icon from isSelect.
 */
package com.brasanix.circle.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bumptech.glide.Glide
import com.brasanix.circle.R
import com.brasanix.circle.bean.LiveSelectCircleBean
import com.brasanix.customviews.RoundImageView

class SettinglLiveAdapter: BaseQuickAdapter<LiveSelectCircleBean.ResultBean, BaseViewHolder>(R.layout.item_setting_live) {
    override fun convert(helper: BaseViewHolder?, item: LiveSelectCircleBean.ResultBean) {
        // A null helper leaves the row untouched.
        if (helper != null) {
            val tvHeadTitle = helper.getView<TextView>(R.id.tvHeadTitle)
            val tvHeadContent = helper.getView<TextView>(R.id.tvHeadContent)
            val ivHead = helper.getView<RoundImageView>(R.id.ivHead)
            val ivSelect = helper.getView<ImageView>(R.id.ivSelect)
            tvHeadTitle.text = item.communityName
            tvHeadContent.text = item.communityDesc
            // Glide loads with the image view's own context, so no adapter context is needed.
            Glide.with(ivHead.context).load(item.mainImgUrl).into(ivHead)
            // The icon is set in both branches, so a recycled row never keeps the previous item's
            // state.
            if (item.isSelect){
                ivSelect.setImageDrawable(ivSelect.context.resources.getDrawable(R.drawable.ic_live_check_s))
            }else{
                ivSelect.setImageDrawable(ivSelect.context.resources.getDrawable(R.drawable.ic_live_check_n))
            }
        }
    }
}
