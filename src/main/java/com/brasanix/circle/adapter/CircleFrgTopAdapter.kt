/*
 * Provides a single-cell header block built from info. It shows one image view per URL in imgArr
 * inside a HeadListView, together with a text giving the dynamic count. listener is attached to
 * two views only when a holder is created. Each bind clears and rebuilds the image children, so
 * binding repeatedly never stacks duplicates.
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
import com.brasanix.circle.bean.JoinCommunityNewDynamicInfoBean
import com.brasanix.customviews.HeadListView
import com.brasanix.tools.ClickHelper
import com.brasanix.tools.util.DensityUtils

class CircleFrgTopAdapter: DelegateAdapter.Adapter<CircleFrgTopAdapter.ViewHolder>()  {

    /**
     * When null, binding only clears the image row and leaves the count text as it was.
     */
    var info: JoinCommunityNewDynamicInfoBean.ResultBean? = null

    /**
     * Cells reported to the layout, where 0 hides the block.
     */
    var count = 0
    var listener: ClickHelper.SafeClickListener? = null

    private var context: Context? = null

    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (context == null) {
            context = parent.context
        }
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_circle_frg_top, null)
        val holder = ViewHolder(view)

        // Assigned only at creation, so holders created before listener is set never receive it.
        if (listener != null) {
            holder.createCircleView.setOnClickListener(listener!!)
            holder.itemContainer.setOnClickListener(listener!!)
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Clears children left by an earlier bind of this holder so the row matches the current
        // imgArr.
        if (holder.circleItemList.childCount > 0) {
            holder.circleItemList.removeAllViews()
        }
        if (info != null) {
            // A null imgArr adds no images, and every URL gets its own inflated item_circle view
            // with Glide loading into its src image.
            info!!.imgArr?.forEachIndexed({ index, url ->
                val view = LayoutInflater.from(context).inflate(R.layout.item_circle, null)
                Glide.with(context!!)
                        .load(url)
                        .into(view.findViewById(R.id.src) as ImageView)
                holder.circleItemList.addView(view)
            })
            // Runs after all children are added, so the arrangement covers the full set of images.
            holder.circleItemList.arrangeChildren(DensityUtils.dp2px(context, 20f), DensityUtils.dp2px(context, 30f))

            // Set only when info exists, so with no info a recycled holder keeps its previous
            // count text.
            holder.countView.text = "${info!!.dynamicNum}条更新"
        }
    }

    override fun getItemCount() = count

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val createCircleView = itemView.findViewById(R.id.createCircle) as TextView
        val countView = itemView.findViewById(R.id.count) as TextView
        val circleItemList = itemView.findViewById(R.id.circleItem) as HeadListView
        val itemContainer: View = itemView.findViewById(R.id.item)
    }
}
