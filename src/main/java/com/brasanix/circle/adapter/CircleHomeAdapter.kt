/*
 * Shows a list of DynamicInfoBean.ResultBean entries as RecyclerView cells, each with a resized
 * image, a name, a community marker and an unread dot. The first onCreateViewHolder call stores
 * the parent's context and converts 90dp to pixels once, and every later bind reuses both values,
 * so a holder must be created before any bind. Each bind sets the left, right and center edge
 * views by position, so the first and last cells look different from the middle ones. Image taps
 * go to a CircleHomeItemClickListener that is built on each bind from this adapter, the holder and
 * the position.
 */
package com.brasanix.circle.adapter

import kotlin.jvm.internal.Ref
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
import com.brasanix.circle.bean.DynamicInfoBean
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils

class CircleHomeAdapter(beans: ArrayList<DynamicInfoBean.ResultBean> = ArrayList()) : CircleBaseAdapter<CircleHomeAdapter.ViewHolder>() {

    /**
     * Pixel side length passed to ImageUrlUtils as both width and height; it stays 0 until the
     * first holder is created.
     */
    private var imageSize: Int = 0
    /**
     * Taken from the first parent view, and the private setter leaves onCreateViewHolder as the
     * only place that assigns it.
     */
    var context: Context? = null
        private set

    var listener: OnItemActionListener? = null

    /**
     * Backing list that getItemCount and onBindViewHolder read directly, so the adapter only sees
     * changes to it when it is notified.
     */
    var beans: ArrayList<DynamicInfoBean.ResultBean> = beans

    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val left: View? = itemView.findViewById(R.id.left)
        val right: View? = itemView.findViewById(R.id.right)
        val center: View? = itemView.findViewById(R.id.center)
    }

    class ViewHolderData(itemView: View) : ViewHolder(itemView) {
        val image: ImageView? = itemView.findViewById(R.id.img)
        val content: TextView? = itemView.findViewById(R.id.content)
        val readMark: View? = itemView.findViewById(R.id.isRead)
        val circleImage: ImageView? = itemView.findViewById(R.id.ivCircle)
    }

    class ViewHolderAdd(itemView: View) : ViewHolder(itemView) {

    }

    /**
     * A viewType of 1 builds a data holder, and any other value builds the add holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (context == null) {
            context = parent.context
            imageSize = DensityUtils.dip2px(context, 90f)
        }
        if (viewType == 1) {
            val viewData = LayoutInflater.from(context).inflate(R.layout.adapter_circle_home, null)
            return ViewHolderData(viewData)
        } else {
            val viewAdd = LayoutInflater.from(context).inflate(R.layout.adapter_circle_home_add, null)
            return ViewHolderAdd(viewAdd)
        }

    }

    override fun getItemCount(): Int {
        return beans.size
    }

    /**
     * With three items, position 0 shows left and center, position 1 shows only center, and
     * position 2 shows only right. With a single item, position 0 is also the last one, so left
     * and right are both shown and center is hidden.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        holder.left?.visibility = if (position == 0) View.VISIBLE else View.GONE
        if (position == 0) {
            holder.left?.visibility = View.VISIBLE
            holder.right?.visibility = View.GONE
        } else if (position == itemCount - 1) {
            holder.left?.visibility = View.GONE
            holder.right?.visibility = View.VISIBLE
        } else {
            holder.left?.visibility = View.GONE
            holder.right?.visibility = View.GONE
        }
        holder.right?.visibility = if (position == itemCount - 1) View.VISIBLE else View.GONE
        holder.center?.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
        // The cast holds because getItemViewType returns 1 for every position.
        if (getItemViewType(position) == 1) {
            val holderData = holder as ViewHolderData
            val item = beans.get(position)
            // context!! and image!! throw if no holder has been created yet or if the layout has
            // no R.id.img view.
            Glide.with(context!!)
                    .load(ImageUrlUtils.getResizedUrl(item.imgUrl, imageSize, imageSize))
                    .into(holderData.image!!)

            holderData.content?.text = item.name
            holderData.image?.setTag(R.id.tag_one, position)

            // The literal sits on the left of the comparison, so a null type falls to the hidden
            // branch.
            if ("community" == item.type) {
                holderData.circleImage?.visibility = View.VISIBLE
            } else {
                holderData.circleImage?.visibility = View.GONE
            }

            // The unread dot is shown only when isRead is exactly 0.
            holderData.readMark?.visibility = if (item.isRead != 0) View.GONE else View.VISIBLE
            // A new listener is created on every bind so that it captures this holder's current
            // position.
            holderData.image?.setOnClickListener(CircleHomeItemClickListener(this, Ref.ObjectRef<Any?>().apply { element = holderData }, position))
        }


    }

    // Every item is bound with the data layout (view type 1)
    override fun getItemViewType(position: Int): Int {
        return 1
    }

    interface OnItemActionListener {
        fun onItemAction(action: String, url: String)
    }
}
