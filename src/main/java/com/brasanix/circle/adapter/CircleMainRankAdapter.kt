/*
 * Fills a vlayout DelegateAdapter section with the ranking rows that come after the top three, one
 * row per entry in beans. Each holder is built once and gets the shared head click listener.
 * Binding then writes the rank number, avatar, nickname, note and fan counts, score and an
 * optional level icon. The context is taken from the first parent seen and then used by Glide on
 * every bind; this works because RecyclerView creates a holder before it binds one. rankType picks
 * which score is shown, and a new value only shows on rows bound after it is set.
 */
package com.brasanix.circle.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.bumptech.glide.Glide
import com.brasanix.circle.R
import com.brasanix.circle.bean.CommendListBean
import com.brasanix.config.GlobalConfig
import com.brasanix.tools.util.ImageUrlUtils

/**
 * 部落-排行榜适配器
 */
class CircleMainRankAdapter(var beans: ArrayList<CommendListBean.ResultBean> = ArrayList()) : DelegateAdapter.Adapter<CircleMainRankAdapter.ViewHolder>() {
    var context: Context? = null
        private set
    /**
     * A value of 1 shows expScoreToday; any other value shows expScoreHistory.
     */
    var rankType = 1
    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    /**
     * A single listener instance is shared by every row's head view, and each row carries its own
     * position as a tag set during binding.
     */
    private val clickListener = CircleMainRankHeadClickListener(this)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (context == null) {
            context = parent.context
        }
        val itemView = LayoutInflater.from(context).inflate(R.layout.adapter_circle_main_rank, null)
        val viewHolder = ViewHolder(itemView)
        viewHolder.headView.setOnClickListener(clickListener)
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = beans.get(position)
        // the first three places are shown by the top section
        holder.rankView.text = (position + 4).toString()
        val avatarUrl = bean.headImgUrl
        Glide.with(context!!).load(ImageUrlUtils.getResizeUrl(avatarUrl, GlobalConfig.defaultSize, GlobalConfig.defaultSize))
                .into(holder.headView)
        holder.nameView.text = bean.nickName
        holder.infoView.text = "动态 ${bean.totalNote}  粉丝 ${bean.totalFans}"
        holder.experienceView.text = if (rankType == 1) bean.expScoreToday else bean.expScoreHistory
        // The tag is rewritten on every bind because a recycled holder still carries the position
        // of the row it showed before.
        holder.headView.setTag(R.id.tag_first, position)

        // The icon is hidden first because a recycled holder may still show the previous user's
        // icon. It becomes visible again only when levelIcon is non-null.
        holder.tagView.visibility = View.GONE
        bean.levelIcon?.let {
            holder.tagView.visibility = View.VISIBLE
            Glide.with(context!!).load(it).into(holder.tagView)
        }
    }

    override fun getItemCount(): Int {
        return beans.size
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rankView: TextView = itemView.findViewById<TextView>(R.id.ranking)
        val headView: ImageView = itemView.findViewById<ImageView>(R.id.head)
        val nameView: TextView = itemView.findViewById<TextView>(R.id.name)
        val infoView: TextView = itemView.findViewById<TextView>(R.id.info)
        val experienceView: TextView = itemView.findViewById<TextView>(R.id.experienceValue)
        val tagView = itemView.findViewById<ImageView>(R.id.tag)
    }
}
