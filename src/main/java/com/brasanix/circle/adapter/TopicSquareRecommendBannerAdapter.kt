/*
 * Supplies the pages of the recommended-topics banner. Each page shows a topic's title,
 * participant count, view count, description and cover image. setTopics copies the list into an
 * internal list that backs the page count. All page views share one click listener, and each view
 * carries its topic in its tag.
 */
package com.brasanix.circle.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.brasanix.circle.R
import com.brasanix.circle.bean.TopicBean
import com.brasanix.customviews.bannerview.BannerPager

class TopicSquareRecommendBannerAdapter(private val context: Context, private val selected: Boolean)
    : BannerPager.BannerAdapter<TopicSquareRecommendBannerAdapter.ViewHolder>() {

    private val topics = mutableListOf<TopicBean>()
    /**
     * One instance is created per adapter, with the adapter passed in. That instance is shared by
     * every page view.
     */
    private val clickListener = TopicSquareRecommendBannerClickListener(this)

    fun isSelected(): Boolean {
        return selected
    }

    fun setTopics(list: List<TopicBean>?) {
        topics.clear()
        // Clearing first means a null or empty list leaves zero pages rather than the old topics.
        list?.takeIf { !it.isEmpty() }?.let {
            topics.addAll(it)
        }
    }

    override fun getItemCount(): Int {
        return topics.size
    }

    override fun createViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflating against parent with attachToRoot false keeps the layout's own params while
        // leaving attachment to the pager.
        val v = LayoutInflater.from(context).inflate(R.layout.adapter_topic_square_recommend_item, parent, false)
        return ViewHolder(v).also { v.setOnClickListener(clickListener) }
    }

    override fun bindViewHolder(holder: ViewHolder, position: Int) {
        val item = topics[position]

        // The tag carries the bound topic, so the shared listener can read it from whichever view
        // was clicked.
        holder.itemView.tag = item

        // For example, topicName "Travel" and joinNum 12 give "#Travel#" and "12人参加".
        holder.titleView.text = "#${item.topicName}#"
        holder.joinNumView.text = "${item.joinNum}人参加"
        holder.viewCountView.text = "${item.viewCount}人浏览"
        holder.contentView.text = item.content

        Glide.with(context).load(item.coverImgUrl).into(holder.coverImage)
    }

    inner class ViewHolder(itemView: View): BannerPager.BannerViewHolder(itemView) {
        val coverImage: ImageView = itemView.findViewById(R.id.img)
        val titleView: TextView = itemView.findViewById(R.id.title)
        val joinNumView: TextView = itemView.findViewById(R.id.joinNum)
        val viewCountView: TextView = itemView.findViewById(R.id.viewCount)
        val contentView: TextView = itemView.findViewById(R.id.content)
    }
}
