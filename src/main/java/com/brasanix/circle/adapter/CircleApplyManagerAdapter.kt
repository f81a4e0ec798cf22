/*
 * Shows applications to join a circle: the applicant's name, note and fan counts, an optional
 * reason and an avatar. Below these it shows either accept and refuse buttons or a status text.
 * Taps on refuse and accept go through the base adapter's child-click registration, so whoever
 * sets that listener handles them.
 */
package com.brasanix.circle.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasanix.circle.R
import com.brasanix.circle.bean.CircleApplyBean
import com.brasanix.config.GlobalConfig
import com.brasanix.customviews.RoundImageView
import com.brasanix.tools.util.ImageUrlUtils

class CircleApplyManagerAdapter : BaseQuickAdapter<CircleApplyBean.ResultBean, BaseViewHolder>(R.layout.item_circle_apply) {
    override fun convert(helper: BaseViewHolder?, item: CircleApplyBean.ResultBean?) {
        if (null != helper && null != item) {
            with(helper) {
                setText(R.id.group_apply_member_name, item.nickname)
                setText(R.id.tvRam, item.noteNum.toString())
                setText(R.id.tvFans, item.fansNum.toString())
                // The reason view is shown only when applyReason has text.
                setGone(R.id.content, item.applyReason.isNotEmpty())
                setText(R.id.content, item.applyReason.toString())
                val tvCircleNumber = getView<RoundImageView>(R.id.group_apply_member_icon)
                Glide.with(mContext)
                        .load(ImageUrlUtils.resizeUrl(item.headUrl, GlobalConfig.defaultSize, GlobalConfig.defaultSize))
                        .into(tvCircleNumber)
                // Status 0 shows the button row llStatus. Status 1 hides it and shows "agreed",
                // status 2 hides it and shows "refused", and any other value hides both. Every
                // branch sets both views because rows are recycled.
                when (item.applyStatus) {
                    0 -> {
                        setGone(R.id.llStatus, true)
                        setGone(R.id.tvStatus, false)
                        setText(R.id.tvStatus, "")
                    }
                    1 -> {
                        setGone(R.id.llStatus, false)
                        setGone(R.id.tvStatus, true)
                        setText(R.id.tvStatus, "已同意")
                    }
                    2 -> {
                        setGone(R.id.llStatus, false)
                        setGone(R.id.tvStatus, true)
                        setText(R.id.tvStatus, "已拒绝")
                    }
                    else -> {
                        setGone(R.id.llStatus, false)
                        setGone(R.id.tvStatus, false)
                        setText(R.id.tvStatus, "")
                    }
                }
                addOnClickListener(R.id.group_apply_refuse)
                addOnClickListener(R.id.group_apply_accept)
            }
        }
    }
}
