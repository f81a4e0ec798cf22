/*
 * Renders selectable tabs from TabSelectBean items: the selected tab gets the highlighted
 * background and text color, and the others get the plain ones. selectItem leaves one tab selected
 * and redraws the whole list.
 */
package com.brasanix.circle.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasanix.circle.R
import com.brasanix.circle.bean.TabSelectBean

class NoviceTabAdapter : BaseQuickAdapter<TabSelectBean, BaseViewHolder>(R.layout.item_novice_tab) {

    override fun convert(helper: BaseViewHolder, item: TabSelectBean) {

        val tvContent = helper.getView<TextView>(R.id.tvContent)
        tvContent.text = item.tabName

        if (item.isSelect) {
            tvContent.setBackgroundDrawable(mContext.resources.getDrawable(R.drawable.bg_ff412e_lin1_r50))
            tvContent.setTextColor(mContext.resources.getColor( R.color.color_ff412e))
        } else {
            tvContent.setBackgroundDrawable(mContext.resources.getDrawable(R.drawable.bg_f4f4f4_r50))
            tvContent.setTextColor(mContext.resources.getColor( R.color.color_999999))
        }
    }

    /**
     * Every flag is cleared before the chosen one is set, so exactly one tab ends up selected, and
     * a full notify repaints both the old and the new selection.
     */
    fun selectItem(position: Int){
        for (item in data){
            item.isSelect=false
        }
        data[position].isSelect=true
        this.notifyDataSetChanged()
    }
}
