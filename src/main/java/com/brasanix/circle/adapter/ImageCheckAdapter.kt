/*
 * Lists media thumbnails with a single check mark. selectItem clears every item's flag, marks one
 * item and redraws the whole list. convert then picks the checked or unchecked icon from that flag
 * and loads the image with Glide.
 */
package com.brasanix.circle.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasanix.circle.R
import com.brasanix.circle.bean.MediaBean

class ImageCheckAdapter : BaseQuickAdapter<MediaBean, BaseViewHolder>(R.layout.item_image_check) {
    /**
     * Clearing all flags first leaves exactly one item selected. The position must be within data,
     * or the lookup throws.
     */
    public fun selectItem(position: Int) {
        for (i in data){
            i.isSelect = false
        }
        val mediaBean = getData()[position]
        mediaBean.isSelect = true
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: MediaBean) {
        val iv_check = helper.getView<ImageView>(R.id.iv_check)
        val iv_note = helper.getView<ImageView>(R.id.iv_note)
        if (item.isSelect){
            iv_check.setImageResource(R.drawable.ic_note_checked)
        }else{
            iv_check.setImageResource(R.drawable.ic_note_uncheck)
        }

        val with = Glide.with(mContext)
        val load = with.load(item.imageUrl)
        // The same colour resource fills the view while the image loads and when loading fails.
        load.placeholder(R.color.color_line_navbar)
        load.error(R.color.color_line_navbar)
        load.into(iv_note)
    }
}
