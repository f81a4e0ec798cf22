/*
 * Renders CircleListBean.ResultBean items from ListBaseAdapter's items as rows with a 70dp image,
 * name, description, member count and an optional exit button. One shared
 * CircleListItemClickListener handles both the row and exit taps. Each bind writes the position
 * into the tags of the row and the exit view, which lets that single listener tell rows apart. The
 * flags editable, showOwner and useFirstLine are read on every bind, so a change to them only
 * shows after the rows are rebound.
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
import com.brasanix.circle.bean.CircleListBean
import com.brasanix.circle.middleUI.list.ListBaseAdapter
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils

class CircleListAdapter : ListBaseAdapter<CircleListBean.ResultBean, CircleListAdapter.ViewHolder>() {

    var context: Context? = null
    private var imageSize: Int = 0

    var editable: Boolean = false
    var showOwner: Boolean = false
    var listener: OnItemClickListener? = null

    /**
     * One instance serves every row and every exit view, and it is attached when a holder is
     * created, not when it is bound.
     */
    private val clickListener: CircleListItemClickListener = CircleListItemClickListener(this)
    var useFirstLine: Boolean = true

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val line: View? = itemView.findViewById(R.id.line)
        val lineTwo: View? = itemView.findViewById(R.id.lineTwo)
        val image: ImageView? = itemView.findViewById(R.id.img)
        val name: TextView? = itemView.findViewById(R.id.name)
        val content: TextView? = itemView.findViewById(R.id.content)
        val count: TextView? = itemView.findViewById(R.id.count)
        val exit: View? = itemView.findViewById(R.id.exit)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (context == null) {
            context = parent.context
            // Computed only once, together with the context, from the first parent.
            imageSize = DensityUtils.dip2px(context, 70f)
        }
        val viewHolder = ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_circle_list, null))
        viewHolder.itemView.setOnClickListener(clickListener)
        viewHolder.itemView.contentDescription = context?.getString(R.string.MyGroupPage_enter_group)
        viewHolder.exit?.setOnClickListener(clickListener)
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = items[position]
        // useFirstLine picks which of the two divider views is used, and the last row hides it.
        // With five items, rows 0 to 3 show the divider and row 4 shows none.
        if (useFirstLine) {
            holder.line?.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
            holder.lineTwo?.visibility = View.GONE
        } else {
            holder.lineTwo?.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
            holder.line?.visibility = View.GONE
        }

        // A null or empty description is replaced by a fixed fallback text.
        holder.content?.setText(if (TextUtils.isEmpty(item.communityDesc)) "圈主很懒哦，什么也没留下！" else item.communityDesc)
        holder.name?.setText(item.communityName)
        // When showOwner is set, the text is the owner name, " · ", then the member count with its
        // suffix; otherwise only the count and suffix are shown.
        holder.count?.setText((if (showOwner) "${item.communityOwnerName} · " else "") + "${item.communityMemberNowNum}人")
        holder.exit?.visibility = if (editable) View.VISIBLE else View.GONE
        Glide.with(context!!)
                .load(ImageUrlUtils.getResizedUrl(item.mainImgUrl, imageSize, imageSize))
                .into(holder.image!!)

        // Tags are rewritten on every bind because recycled holders move to new positions, and the
        // shared listener reads them.
        holder.itemView.tag = position
        holder.exit?.tag = position
    }

    interface OnItemClickListener {
        fun onItemClick(adapter: CircleListAdapter, position: Int)
    }
}
