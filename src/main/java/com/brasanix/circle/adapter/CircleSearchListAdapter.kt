/*
 * Binds a list of search-result circles into RecyclerView rows, each showing a thumbnail, the
 * circle's name, a description, the owner nickname with the member count, and an optional exit
 * button. Every holder gets one shared click listener on both the row and the exit view. Binding
 * writes the row position into the tags of both of those views. The thumbnail size is computed
 * once, from the first parent's context, and reused for every image request. exitVisible is read
 * only at bind time, so changing it affects only rows bound afterwards.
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
import com.brasanix.circle.bean.CircleSearchListBean.ResultBean
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils
import java.util.ArrayList

class CircleSearchListAdapter(beans: ArrayList<ResultBean>) : CircleBaseAdapter<CircleSearchListAdapter.ViewHolder>() {

    private var context: Context? = null
    private var imageSize: Int = 0
    var beans: ArrayList<ResultBean>
    var exitVisible = false
    var listener: ItemClickListener? = null

    /**
     * A single listener instance is shared by every holder, and it is constructed with the adapter
     * itself.
     */
    private val clickListener = SearchItemClickListener(this)

    init {
        this.beans = beans
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CircleSearchListAdapter.ViewHolder {
        // Only the first call captures the context and the 70dp thumbnail size in pixels; later
        // calls reuse both.
        if (context == null) {
            context = parent.context
            imageSize = DensityUtils.dpToPx(context, 70f)
        }
        // The row is inflated with a null root, so the layout_* attributes on the root of
        // adapter_circle_list are not applied.
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_circle_list, null)
        val viewHolder = ViewHolder(view)

        viewHolder.itemView?.setOnClickListener(clickListener)
        viewHolder.exit?.setOnClickListener(clickListener)

        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val item = beans.get(position)

        // Only the last row hides its separator; with 5 items, position 4 has no line.
        holder.line?.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
        // A null or empty description is replaced by a fixed placeholder text.
        holder.content?.text = if (TextUtils.isEmpty(item.communityDesc)) "圈主很懒哦，什么也没留下！" else item.communityDesc
        holder.name?.text = item.communityName
        holder.count?.text = "${item.nickName} · ${item.communityMemberNowNum}人"
        holder.exit?.visibility = if (exitVisible) View.VISIBLE else View.GONE

        // context is non-null here because onCreateViewHolder sets it before any holder can be
        // bound.
        Glide.with(context!!).load(ImageUrlUtils.thumbUrl(item?.mainImgUrl, imageSize, imageSize)).into(holder.image!!)

        // The tags are rewritten on every bind so that a recycled holder carries its current
        // position rather than the position of the row it showed before.
        holder.itemView?.tag = position
        holder.exit?.tag = position
    }

    override fun getItemCount(): Int {
        return beans?.size ?: 0
    }

    /**
     * Looks up the row's child views once, so binding does not search the view hierarchy again.
     */
    class ViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        val image: ImageView? = itemView?.findViewById(R.id.img)
        val name: TextView? = itemView?.findViewById(R.id.name)
        val content: TextView? = itemView?.findViewById(R.id.content)
        val count: TextView? = itemView?.findViewById(R.id.count)
        val line: View? = itemView?.findViewById(R.id.line)
        val exit: View? = itemView?.findViewById(R.id.exit)
    }

    /**
     * Reports a click together with the adapter and the clicked position.
     */
    interface ItemClickListener {
        fun onItemClick(adapter: CircleSearchListAdapter, position: Int)
    }
}
