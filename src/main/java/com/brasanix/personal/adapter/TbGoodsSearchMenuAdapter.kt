/*
 * Lists menu option strings and marks one of them as selected. The selected row shows the
 * ivSelected image and color_fe2c40 text, and every other row hides the image and uses
 * color_333333. selectedPosition starts at 0. setSelectedPosition only stores the new value, so
 * rows change only when the caller has them rebound.
 */
package com.brasanix.personal.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasanix.personal.R

class TbGoodsSearchMenuAdapter protected constructor() : BaseQuickAdapter<String, BaseViewHolder>(0) {
    private var selectedPosition: Int = 0

    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
    }

    override fun convert(helper: BaseViewHolder, item: String) {
        val image = helper.getView<ImageView>(R.id.ivSelected)
        val tvTitle= helper.getView<TextView>(R.id.tvTitle)
        tvTitle.text = item
        // The comparison uses the holder's adapter position, so selectedPosition must be given in
        // the same numbering.
        if (helper.adapterPosition == selectedPosition) {
            image.visibility = View.VISIBLE
            tvTitle.setTextColor(tvTitle!!.context.resources.getColor(R.color.color_fe2c40))
        } else {
            tvTitle.setTextColor(tvTitle!!.context.resources.getColor(R.color.color_333333))
            image.visibility = View.GONE
        }
        // Each bind attaches a new listener that gets the holder twice, this adapter and the row's
        // string.
        image.setOnClickListener(TbGoodsSearchMenuClickListener(helper, this, item, helper))
    }
}
