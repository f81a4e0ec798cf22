/*
 * Lists a circle's newly joined members. It uses the same row layout and binding flow as the
 * members list, but the constructor supplies a non-null list and a total count. The first row
 * shows a header with the total instead of a role label. Note and fan counts are always shown.
 * Rows are tagged with their position for one shared click listener, which is created with this
 * adapter. The context and the 45dp avatar size are captured from the first view created.
 */
package com.brasanix.circle.adapter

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
import com.brasanix.circle.bean.CircleNewMemberBean
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils

/**
 * total is passed in separately from beans, so the header can show a number that differs from
 * beans.size, for example when only part of the list is loaded.
 */
class CircleNewMembersAdapter(var beans: MutableList<CircleNewMemberBean.ResultBean>, var total: Int): CircleBaseAdapter<CircleNewMembersAdapter.ViewHolder>() {

    var listener: OnItemClickListener? = null
    private var showCounts = true


    interface OnItemClickListener {
        fun onItemClick(i: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The context and the 45dp pixel size are set up once, on the first holder created.
        if (context == null) {
            context = parent.context
            itemSize = DensityUtils.dip2px(context, 45f)
        }
        val holder = ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_circle_members, null))
        holder.itemView?.setOnClickListener(clickListener)
        holder.headView?.setOnClickListener(clickListener)
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The position tags on the row and the avatar let the shared clickListener find the bean
        // that was clicked.
        holder.itemView?.tag = position
        holder.headView?.setTag(R.id.tag_one, position)
        val bean = beans[position]
        val memberRole = bean.memberRole
        // Row 0 carries the header with the total. With total = 25 it shows 25 new members,
        // whatever the number of rows bound.
        if (position == 0) {
            holder.tagView?.visibility = View.VISIBLE
            holder.tagView?.text = "共" + total + "位新成员"
        } else {
            holder.tagView?.visibility = View.GONE
        }
        Glide.with(context!!).load(ImageUrlUtils.getResizedUrl(bean.headImgUrl, itemSize, itemSize))
                .placeholder(R.drawable.icon_default_head).into(holder.headView!!)

        holder.nameView?.text = bean.nickName
        if (showCounts) {
            holder.otherView?.visibility = View.VISIBLE
            // The counts are converted with toString before they are shown.
            holder.dynamicCountView?.text = bean.noteNum.toString()
            holder.fansCountView?.text = bean.fansNum.toString()
        } else {
            holder.otherView?.visibility = View.GONE
        }

        // The last row has no divider. Any other row shows one only when the next member has the
        // same memberRole.
        if (position == itemCount -1) {
            holder.lineView?.visibility = View.GONE
        } else {
            // The divider is shown only between members of the same role
            holder.lineView?.visibility = if (memberRole == beans[position+1].memberRole) View.VISIBLE else View.GONE
        }

    }

    override fun getItemCount(): Int {
        return if (beans != null) beans.size else 0
    }

    class ViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        var tagView: TextView? = itemView?.findViewById(R.id.tag)
        @JvmField var itemView: View? = itemView?.findViewById(R.id.item)
        var headView: ImageView? = itemView?.findViewById(R.id.head)
        var nameView: TextView? = itemView?.findViewById(R.id.name)
        var dynamicCountView: TextView? = itemView?.findViewById(R.id.dynamicCount)
        var fansCountView: TextView? = itemView?.findViewById(R.id.fansCount)
        var lineView: View? = itemView?.findViewById(R.id.line)
        var otherView: View? = itemView?.findViewById(R.id.other)
    }

    var context: Context? = null
    private var itemSize = 0

    /**
     * One listener instance, built with this adapter, serves every row and avatar.
     */
    private var clickListener: CircleNewMembersItemClickListener = CircleNewMembersItemClickListener(this)


}
