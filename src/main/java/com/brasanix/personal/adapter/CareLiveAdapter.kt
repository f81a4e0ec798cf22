/*
 * Binds followed users to rows. Glide loads the head image, the nickname is shown, the live tag
 * shows only for live users, and taps on tv_care are registered as item child clicks.
 */
package com.brasanix.personal.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasanix.personal.R
import com.brasanix.personal.entry.CareLiveData

class CareLiveAdapter : BaseQuickAdapter<CareLiveData.ResultBean, BaseViewHolder>(R.layout.item_care_live) {
    override fun convert(helper: BaseViewHolder?, item: CareLiveData.ResultBean?) {
        val ivHead = helper?.getView<ImageView>(R.id.iv_head)
        val tvName = helper?.getView<TextView>(R.id.tvName)
        val tvTag = helper?.getView<TextView>(R.id.tv_live_tag)

        Glide.with(mContext).load(item?.headImgUrl).into(ivHead!!)
        tvName?.text = item?.nickName

        val liveTag = item?.isLive
        // isLive is compared as a string: "1" shows the tag, while null or any other value hides
        // it with GONE.
        if (liveTag == "1") {
            tvTag?.visibility = View.VISIBLE
        } else {
            tvTag?.visibility = View.GONE
        }
        helper?.addOnClickListener(R.id.tv_care)
    }
}
