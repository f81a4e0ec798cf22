package com.android.live.adapter

import com.android.live.R
import com.android.live.bean.LiveStopKeyBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * One figure of the live stop summary: its value over its name.
 */
class LiveStopAdapter : BaseQuickAdapter<LiveStopKeyBean, BaseViewHolder>(R.layout.item_live_stop) {
    override fun convert(helper: BaseViewHolder?, item: LiveStopKeyBean?) {
        helper?.setText(R.id.tvValue, item?.value)
        helper?.setText(R.id.tvKey, item?.key)
    }
}
