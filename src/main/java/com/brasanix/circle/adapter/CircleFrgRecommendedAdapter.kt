/*
 * Shows a vertical list of recommended communities as one vlayout block. Each row shows name,
 * description, owner, member count and a Glide image requested at a resized URL. The context and
 * the pixel image size are taken lazily from the first parent in onCreateViewHolder, so binding
 * relies on a holder having been created first. One click listener instance is shared by every
 * row, and the row's position is written into the itemView tag on each bind.
 */
package com.brasanix.circle.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.bumptech.glide.Glide
import com.brasanix.circle.R
import com.brasanix.circle.bean.RecommendCommunitysBean
import com.brasanix.customviews.RoundImageView
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils

class CircleFrgRecommendedAdapter : DelegateAdapter.Adapter<CircleFrgRecommendedAdapter.ViewHolder>() {

    /**
     * When null, getItemCount reports zero rows and nothing is bound.
     */
    var items: ArrayList<RecommendCommunitysBean.ResultBean>? = null

    private var itemClickListener = CircleFrgRecommendedClickListener(this)

    var context: Context? = null

    /**
     * Stays 0 until the first onCreateViewHolder converts 80dp to pixels, and it is then used for
     * both width and height of the image request.
     */
    private var imageSize = 0

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Captured once from the first parent, so later parents do not change the context or the
        // image size.
        if (context == null) {
            context = parent.context
            imageSize = DensityUtils.dp2px(context, 80f)
        }
        // With a null root, the layout_ attributes on the XML root are not applied by the
        // inflater.
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_circle_frg_recommended, null)
        val holder = ViewHolder(view)
        holder.itemView.setOnClickListener(itemClickListener)
        return holder
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = items?.get(position)
        val size = items?.size ?: 0

        holder.titleView.text = bean?.communityName
        holder.contentView.text = bean?.communityDesc
        // Kotlin's nullable plus renders a null owner name as the text null before the separator.
        holder.circleMainView.text = bean?.communityOwnerName + " | "
        holder.countView.text = "${bean?.communityMemberNowNum}人"
        // context is non-null here only because onCreateViewHolder set it before any bind.
        Glide.with(context!!)
                .load(ImageUrlUtils.getResizedUrl(bean?.mainImgUrl, imageSize, imageSize))
                .into(holder.mainImage)

        // no divider below the last item
        holder.lineView.visibility = if ((size - 1) == position) View.GONE else View.VISIBLE
        // Rewritten on every bind, so a recycled view always carries its current position rather
        // than the one it was created for.
        holder.itemView.tag = position
    }

    override fun getItemCount() = items?.size ?: 0

    /**
     * Each lookup is cast to a non-null type, so a layout missing one of these ids fails when the
     * holder is constructed.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mainImage = itemView.findViewById(R.id.src) as RoundImageView
        val titleView = itemView.findViewById(R.id.title) as TextView
        val contentView = itemView.findViewById(R.id.content) as TextView
        val circleMainView = itemView.findViewById(R.id.circleMain) as TextView
        val countView = itemView.findViewById(R.id.count) as TextView
        val lineView = itemView.findViewById<View>(R.id.line)
    }

}
