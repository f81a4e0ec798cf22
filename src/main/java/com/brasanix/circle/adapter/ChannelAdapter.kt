/*
 * Binds channel titles in a multi-item list and highlights the item whose title equals
 * selectedTitle with its own background and colour. onCreateViewHolder records the parent
 * RecyclerView. For view type 1 it also records the text colours of a freshly inflated tvContent,
 * which convert restores on unselected items. convert binds only view type 1, and its click and
 * long-click listeners each get this adapter and the holder.
 */
package com.brasanix.circle.adapter

import android.content.res.ColorStateList
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.bean.ChannelBean
import com.brasanix.circle.R
import com.brasanix.circle.helper.OnFinishListener

class ChannelAdapter protected constructor() : BaseMultiItemQuickAdapter<ChannelBean, BaseViewHolder>(null) {
    private var mRecyclerView: RecyclerView? = null
    private var selectedTitle: String? = null
    private var defaultTextColors: ColorStateList? = null
    val itemTouchHelper: ItemTouchHelper? = null
    val helper: OnFinishListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        mRecyclerView = parent as RecyclerView
        val created = super.onCreateViewHolder(parent, viewType)
        // These colours are read before any bind changes the view, so they are the layout's own.
        // Until a type-1 holder has been created, the unselected branch leaves the text colour as
        // it is.
        if (viewType == 1) defaultTextColors = created.getView<TextView>(R.id.tvContent).textColors
        return created
    }

    override fun convert(holder: BaseViewHolder?, bean: ChannelBean?) {
        if (null == holder || null == bean) return
        when (holder.itemViewType) {
            1 -> {
                val view = holder.getView<TextView>(R.id.tvContent)
                view.text = bean.title
                // A recycled view may still carry the selected styling, so the unselected branch
                // also resets the background, the colour and the long-click listener.
                if (bean.title != selectedTitle) {
                    view.tag = "0"
                    view.setBackgroundDrawable(mContext.resources.getDrawable(R.drawable.bg_f4f4f4_r50))
                    defaultTextColors?.let { view.setTextColor(it) }
                    view.setOnLongClickListener(ChannelLongClickListener(this, holder))
                } else {
                    view.tag = "0"
                    view.setBackgroundDrawable(mContext.resources.getDrawable(R.drawable.bg_ff412e_lin1_r50))
                    view.setTextColor(mContext.resources.getColor(R.color.color_ff412e))
                    view.setOnLongClickListener(SelectedChannelLongClickListener(this, holder))
                }
                view.setOnClickListener(ChannelClickListener(this, holder))}
        }
    }
}
