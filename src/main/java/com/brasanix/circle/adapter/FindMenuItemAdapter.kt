/*
 * Renders a row of menu icons, one cell per bean, each with an image loaded by Glide and a name.
 * All cells share one click listener. The context is captured from the first parent and is needed
 * by binding for image loading and width calculation.
 */
package com.brasanix.circle.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.brasanix.circle.R
import com.brasanix.circle.base.CircleBaseAdapter
import com.brasanix.circle.bean.PostMenuItemBean
import com.brasanix.tools.util.ImageUrlUtils
import com.brasanix.tools.util.ScreenUtils

class FindMenuItemAdapter(val beans: List<PostMenuItemBean.ResultBean.IconListBean> = arrayListOf()) : CircleBaseAdapter<FindMenuItemAdapter.ViewHolder>() {

    var context: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (context == null)
            context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_find_menu_item,parent, false)
        val viewHolder = ViewHolder(view)
        viewHolder.itemView.setOnClickListener(itemClickListener)
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val bean = beans[position]
        // context is set in onCreateViewHolder, which runs before any bind of that holder, so the
        // non-null assertion holds.
        Glide.with(context!!).load(bean.iconImgUrl)
                .into(holder.imageView)
        holder.contentText.text = bean.name

        // The position is rewritten on every bind because holders are recycled across positions.
        holder.itemView.tag = position
        // a fifth of (screen width - 30dp)
        val layoutParams = holder.roomLayout.layoutParams
        // For example, with a 1080px screen and 30dp = 90px at density 3, (1080 − 90) × 0.2 =
        // 198px per cell.
        layoutParams.width = ((ImageUrlUtils.getScreenWidth(context)
                - ScreenUtils.dp2px(context,30f)) * 0.2).toInt()


    }

    override fun getItemCount() = beans.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.img)
        val contentText: TextView = itemView.findViewById(R.id.content)
        val roomLayout : RelativeLayout = itemView.findViewById(R.id.roomViews)
    }

    /**
     * Initialized when the adapter is constructed, so it is set before any onCreateViewHolder call
     * hands it to a row.
     */
    private val itemClickListener = FindMenuItemClickListener(this)


}
