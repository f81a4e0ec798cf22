/*
 * Provides one vlayout section that shows a banner of recommended topics, or hides the banner when
 * there are none. The section always has a single row. Binding that row builds a new banner page
 * adapter, gives it the topic list and refreshes the banner, so each bind rebuilds the pages from
 * beans.
 */
package com.brasanix.circle.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.miteria.common.utils.dp2px
import com.brasanix.circle.R
import com.brasanix.circle.bean.TopicBean
import com.brasanix.customviews.bannerview.BannerLayout

/**
 * 话题广场
 */
class TopicSquareRecommendAdapter(private val beans: ArrayList<TopicBean>? = ArrayList<TopicBean>(), private val selected: Boolean = false)
    : DelegateAdapter.Adapter<TopicSquareRecommendAdapter.ViewHolder>() {

    private var context: Context? = null
    /**
     * Fixed at 1: the whole topic list lives inside the single banner row, not in separate rows.
     */
    private var itemCount: Int = 1

    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The context is cached from the first parent. onBindViewHolder relies on it being set
        // here before any bind, because it reads it with context!!.
        if (context == null) {
            context = parent.context
        }
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_topic_square_recommend, null)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bannerView = holder.bannerLayout

        bannerView.setBannerStyle(1)
        // dp2px converts 108 dp to pixels for the current screen density.
        bannerView.setMarginBottom(bannerView.dp2px(108f))

        // Installs an adapter even when there are no topics, so the banner always has one
        // attached.
        if (bannerView.adapter == null) {
            bannerView.adapter = TopicSquareRecommendBannerAdapter(context!!, selected)
        }

        if ((beans?.size ?: 0) > 0) {
            bannerView.visibility = View.VISIBLE
            // Every bind with data replaces the previous adapter, so pages from an earlier list
            // never linger.
            bannerView.adapter = TopicSquareRecommendBannerAdapter(context!!, selected)

            (bannerView.adapter as TopicSquareRecommendBannerAdapter).setTopics(beans)

            // refresh runs after setTopics so the banner sees the new page count. The indicator is
            // then sized to the same count, e.g. 3 dots for 3 topics.
            bannerView.refresh()
            bannerView.setIndicatorSize(beans?.size!!)
        } else {
            bannerView.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return itemCount
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val bannerLayout: BannerLayout = itemView.findViewById(R.id.recyclerView)
    }
}
