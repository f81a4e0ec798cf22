/*
 * Lists user search results, one row per entry in beans, each with an avatar, nickname, note and
 * fan counts, and optional official and owner badges. Every holder gets the shared head click
 * listener when it is created. Binding first calls the base adapter's bind, then fills the row and
 * stores the row position on the head view. The context comes from the first parent seen, and
 * every Glide call during binding needs it. Divider and badge visibility are set again on each
 * bind, so recycled rows do not keep the previous user's state.
 */
package com.brasanix.circle.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.brasanix.circle.R
import com.brasanix.circle.base.CircleBaseAdapter
import com.brasanix.circle.bean.SearchUserListBean
import com.brasanix.config.GlobalConfig
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils

/**
 * 部落-搜索适配器
 */
class CircleMainSearchAdapter(var beans: ArrayList<SearchUserListBean.ResultBean>) : CircleBaseAdapter<CircleMainSearchAdapter.ViewHolder>() {
    var context: Context? = null
    private var avatarSize = 0
    private var showCounts = true
    private val clickListener = CircleMainSearchHeadClickListener(this)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (context == null) {
            context = parent.context
            avatarSize = DensityUtils.dp2px(context, 45.0f)
        }
        val itemView = LayoutInflater.from(context).inflate(R.layout.adapter_circle_main_search, null)
        val viewHolder = ViewHolder(itemView)
        viewHolder.headView?.setOnClickListener(clickListener)
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bean = beans[position]

        val avatarUrl = bean.headImgUrl
        Glide.with(context!!).load(ImageUrlUtils.getResizeUrl(avatarUrl, GlobalConfig.defaultSize, GlobalConfig.defaultSize)).into(holder.headView!!)
        // The position is rewritten on each bind so that a recycled head view never carries an
        // older row's index.
        holder.headView?.setTag(R.id.tag_first, position)
        holder.nameView?.text = bean.nickName
        holder.infoView?.text = "动态 ${bean.totalNote}  粉丝 ${bean.totalFans}"
        // Only the last row hides its divider. With 5 results, positions 0 to 3 show a line and
        // position 4 does not.
        holder.lineView?.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
        holder.officialView?.visibility = View.GONE
        // Only the exact string "1" shows the official badge; null or any other value leaves it
        // hidden.
        bean?.officialType?.let {
            if (it == "1")
                holder.officialView?.visibility = View.VISIBLE
        }

        holder.tagView?.visibility = View.GONE
        // The owner tag needs both isOwner equal to "1" and a non-empty ownerLevelImg. An owner
        // without an image URL shows no tag.
        bean?.isOwner?.let {
            if (it == "1") {
                if (!TextUtils.isEmpty(bean?.ownerLevelImg)) {
                    holder.tagView?.visibility = View.VISIBLE
                    Glide.with(context!!).load(bean?.ownerLevelImg).into(holder.tagView!!)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    class ViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        val headView: ImageView? = itemView?.findViewById<ImageView>(R.id.head)
        val nameView: TextView? = itemView?.findViewById<TextView>(R.id.name)
        val infoView: TextView? = itemView?.findViewById<TextView>(R.id.info)
        val lineView: View? = itemView?.findViewById<View>(R.id.line)
        val tagView: ImageView? = itemView?.findViewById<ImageView>(R.id.tag)
        val officialView: ImageView? = itemView?.findViewById<ImageView>(R.id.isOfficial)
    }
}
