/*
 * Renders article rows, each showing the author's name and avatar, a cover thumbnail, the title,
 * the comment and view counts, and a divider. onContextAttached turns fixed dp sizes into pixels,
 * and bindItem passes them to ImageUrlUtils.thumbUrl so each image is requested at the size it is
 * shown at before Glide loads it. One click listener, built with this adapter, is attached to
 * every row in initViewHolder. bindItemExtras then stores each row's position in the row view's
 * tag, so the clicked view carries its position. Rows come from items, and a null list shows as an
 * empty list.
 */
package com.brasanix.question_answer.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.brasanix.question_answer.R
import com.brasanix.question_answer.base.QABaseAdapter
import com.brasanix.question_answer.bean.ListItemUnifiedBean
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils

class HealthEncyclopediaAdapter : QABaseAdapter<HealthEncyclopediaAdapter.ViewHolder>() {
    var items: ArrayList<ListItemUnifiedBean>? = null
    private var clickListener = HealthEncyclopediaClickListener(this)
    /**
     * These pixel sizes stay 0 until onContextAttached fills them in, so any thumbnail URL built
     * before then carries zero sizes.
     */
    private var avatarSize: Int = 0
    private var coverWidth: Int = 0
    private var coverHeight: Int = 0

    /**
     * For example, if dp2px turns 20dp into 60px, the avatar is requested as a 60 by 60 thumbnail.
     */
    override fun onContextAttached() {
        avatarSize = DensityUtils.dp2px(context, 20f)
        coverWidth = DensityUtils.dp2px(context, 125f)
        coverHeight = DensityUtils.dp2px(context, 85f)
    }

    override fun buildViewHolder(viewType: Int): HealthEncyclopediaAdapter.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_health_encyclopedia, null)
        return HealthEncyclopediaAdapter.ViewHolder(view)
    }

    override fun initViewHolder(holder: HealthEncyclopediaAdapter.ViewHolder) {
        holder.itemView.setOnClickListener(clickListener)
    }

    override fun bindItem(holder: HealthEncyclopediaAdapter.ViewHolder, position: Int) {
        // A null list or a null entry skips this block, which leaves the recycled row showing
        // whatever it was last bound to.
        items?.get(position)?.let {
            holder.nameView.text = it.appUserName
            // context!! throws if the adapter has no context at bind time, so binding must come
            // after the context is attached.
            Glide.with(context!!)
                    .load(ImageUrlUtils.thumbUrl(it.appUserHeadImg, avatarSize, avatarSize))
                    .into(holder.avatarView)
            Glide.with(context!!)
                    .load(ImageUrlUtils.thumbUrl(it.articleCoverImgUrl, coverWidth, coverHeight))
                    .into(holder.coverImage)
            holder.titleView.text = it.articleTitle
            holder.commentCountView.text = it.commentCount
            holder.watchCountView.text = it.clickCount
        }
        // The last item has no divider below it
        if (position == itemCount - 1) {
            holder.divider.visibility = View.GONE
        } else {
            holder.divider.visibility = View.VISIBLE
        }
    }

    override fun bindItemExtras(holder: HealthEncyclopediaAdapter.ViewHolder, position: Int) {
        // The tag is rewritten on every bind, so a recycled row always holds its current position
        // and not the one it had before.
        holder.itemView.tag = position
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, which also keeps the last-row divider check in bindItem
        // consistent.
        return items?.size ?: 0
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val coverImage: ImageView
        val titleView: TextView
        val avatarView: ImageView
        val nameView: TextView
        val commentCountView: TextView
        val watchCountView: TextView
        val divider: View

        init {
            coverImage = view.findViewById(R.id.src)
            titleView = view.findViewById(R.id.title)
            avatarView = view.findViewById(R.id.head)
            nameView = view.findViewById(R.id.name)
            commentCountView = view.findViewById(R.id.commentCount)
            watchCountView = view.findViewById(R.id.watchCount)
            divider = view.findViewById(R.id.line)
        }
    }
}
