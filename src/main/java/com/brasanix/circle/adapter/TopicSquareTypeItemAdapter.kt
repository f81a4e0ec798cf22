/*
 * Binds each topic type as a name and a rounded image in a quick-adapter list. Every item view
 * gets the one click listener built with this adapter, and the bound type is stored in the view's
 * tag for that listener.
 */
package com.brasanix.circle.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasanix.circle.R
import com.brasanix.circle.bean.TopicTypeBean
import com.brasanix.customviews.RoundImageView

class TopicSquareTypeItemAdapter(private val selected: Boolean = false)
    : BaseQuickAdapter<TopicTypeBean, BaseViewHolder>(R.layout.adapter_topic_square_type_item) {
    private val clickListener = AdapterListener(this)

    fun isSelected(): Boolean {
        return selected
    }

    /**
     * A null item leaves the tag null and keeps the name and image from the view's previous use.
     */
    override fun convert(helper: BaseViewHolder?, item: TopicTypeBean?) {
        helper?.let { h ->
            h.itemView.setOnClickListener(clickListener)

            h.itemView.tag = item

            item?.let {
                h.setText(R.id.name, it.name)

                val img = h.getView<RoundImageView>(R.id.img)
                Glide.with(mContext).load(it.imgUrl).into(img)
            }
        }

    }
}
