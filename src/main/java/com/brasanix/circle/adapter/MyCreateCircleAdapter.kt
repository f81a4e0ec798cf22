/*
 * Shows one card per circle in a vlayout DelegateAdapter section: the main image, the circle name,
 * a member-count line and an update count. Context and the image pixel size are captured on the
 * first view creation and reused when binding. Every item view shares the one itemClickListener
 * and carries its bound position in the view's tag.
 */
package com.brasanix.circle.adapter

import android.annotation.SuppressLint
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
import com.brasanix.circle.bean.CircleListBean
import com.brasanix.tools.SafeClickListener
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils

class MyCreateCircleAdapter : DelegateAdapter.Adapter<MyCreateCircleAdapter.ViewHolder>() {
    override fun onCreateLayoutHelper(): LayoutHelper = SingleLayoutHelper()
    private var context: Context? = null
    private var imageSize = 0
    var items: ArrayList<CircleListBean.ResultBean>? = null
    var itemClickListener: SafeClickListener? = null
    /**
     * Chooses the count line: 1 shows members plus today's new members, 2 shows the owner name and
     * members, and any other value shows members only.
     */
    var displayMode = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (context == null) {
            context = parent.context
            // 60dp is converted to pixels once, and the same value serves as both the width and
            // the height of the requested image URL.
            imageSize = DensityUtils.dp2px(context, 60f)
        }
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_my_create_circle, null)
        val viewHolder = ViewHolder(view)
        // The listener is attached only when a holder is created, so a listener set after views
        // exist does not reach them.
        itemClickListener?.run {
            viewHolder.itemView.setOnClickListener(this)
        }
        return viewHolder
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val resultBean = items?.get(position)
        if (resultBean != null) {
            Glide.with(context!!).load(ImageUrlUtils.buildImageUrl(resultBean.mainImgUrl, imageSize, imageSize)).into(holder.imageView)
            holder.titleView.text = resultBean.communityName
            holder.countView.text = when (displayMode) {
                1 -> "${resultBean.communityMemberNowNum}人 今日新增${resultBean.newMemberNum}人"
                2 -> "${resultBean.communityOwnerName} | ${resultBean.communityMemberNowNum}人"
                else -> "${resultBean.communityMemberNowNum}人"
            }
            holder.updateView.text = "${resultBean.newDynamicNum}条更新"
        }
        // The tag is set even when there is no bean for the position, so a click always finds the
        // bound position on the view.
        holder.itemView.tag = position
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView = itemView.findViewById<ImageView>(R.id.src)
        val titleView = itemView.findViewById<TextView>(R.id.title)
        val countView = itemView.findViewById<TextView>(R.id.countAndNewCount)
        val updateView = itemView.findViewById<TextView>(R.id.updateCount)
    }

}
