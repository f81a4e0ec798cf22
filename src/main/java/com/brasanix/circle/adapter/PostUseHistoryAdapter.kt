/*
 * Shows usage-history entries as avatar images in a RecyclerView. Each avatar is loaded from a URL
 * sized to a 40dp square in pixels. The list is assigned from outside through items. The context
 * and pixel size are captured on the first holder creation and reused by every later bind.
 */
package com.brasanix.circle.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.brasanix.circle.R
import com.brasanix.circle.base.CircleBaseAdapter
import com.brasanix.circle.bean.PostUsedHistoryBean
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils

class PostUseHistoryAdapter:CircleBaseAdapter<PostUseHistoryAdapter.ViewHolder>(){
    /**
     * A null list counts as empty in getItemCount.
     */
    var items:ArrayList<PostUsedHistoryBean.ResultBean>? =null
    private var context:Context? = null
    /**
     * Stays 0 until the first onCreateViewHolder, which runs before any bind.
     */
    private var avatarSize:Int = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (context == null){
            context = parent.context
            val resource=parent.context.resources
            avatarSize = DensityUtils.dp2px(context, 40f)
        }
        // Inflating with no parent drops the root's layout_ attributes from the XML.
        val root = LayoutInflater.from(context).inflate(R.layout.adapter_use_history,null)
        val holder = ViewHolder(root)
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // With items null the count is 0, so no bind runs; the head placeholder shows while the
        // avatar loads.
        val item = items?.get(position)
        Glide.with(context!!).load(ImageUrlUtils.getImageUrl(item?.imgUrl,avatarSize,avatarSize)).placeholder(R.drawable.icon_default_head).into(holder.avatar)
    }

    override fun getItemCount(): Int {
        return items?.size?:0
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatar = itemView.findViewById<ImageView>(R.id.civHeader)
        private val title = itemView.findViewById<TextView>(R.id.tvTitle)
        private val content = itemView.findViewById<TextView>(R.id.tvContent)
    }
}
