/*
 * Lists circle members grouped by role, with a role title above the first member of each group and
 * dividers only between members of the same role. The whole row and the avatar of each holder
 * share one click listener instance. Binding stores the position on the row as a plain tag and on
 * the avatar under R.id.tag_one, so the two views hold it under different keys. Grouping comes
 * from comparing each member's role with its neighbours, so beans must keep each role in one
 * contiguous run, or a title will appear again. showCounts decides whether the note and fan counts
 * are shown.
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
import com.brasanix.circle.bean.CircleMembersBean
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils

/**
 * 部落-成员适配器
 */
internal class CircleMembersAdapter(var beans: ArrayList<CircleMembersBean.ResultBean>) : CircleBaseAdapter<CircleMembersAdapter.ViewHolder>() {
    var context: Context? = null
    private var avatarSize = 0
    var showCounts = true
    var listener: OnItemClickListener? = null
    private val clickListener = CircleMembersItemClickListener(this)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (context == null) {
            context = parent.context
            // The avatar pixel size is worked out once, from the first parent's context, and
            // reused for every resized avatar URL below.
            avatarSize = DensityUtils.dp2px(context, 45.0f)
        }
        val itemView = LayoutInflater.from(context).inflate(R.layout.adapter_circle_members, null)
        val viewHolder = ViewHolder(itemView)
        viewHolder.itemLayout?.setOnClickListener(clickListener)
        viewHolder.headView?.setOnClickListener(clickListener)
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder?.itemLayout?.setTag(position)
        holder?.headView?.setTag(R.id.tag_one, position)

        val bean = beans[position]
        val role = bean.memberRole
        // the role title is shown only on the first member of each role group
        if (position == 0) {
            val roleName = when {
                role.equals("owner") -> "圈主"
                role.equals("admin") -> "管理员"
                else -> "成员"
            }
            holder.roleView?.visibility = View.VISIBLE
            holder.roleView?.text = roleName
        } else {
            if (bean.memberRole.equals(beans[position - 1].memberRole)) {
                holder.roleView?.visibility = View.GONE
            } else {
                val roleName = when {
                    role.equals("owner") -> "圈主"
                    role.equals("admin") -> "管理员"
                    else -> "成员"
                }
                holder.roleView?.visibility = View.VISIBLE
                holder.roleView?.text = roleName
            }
        }

        val avatarUrl = bean.headImgUrl
        Glide.with(context!!).load(ImageUrlUtils.getResizeUrl(avatarUrl, avatarSize, avatarSize))
                .placeholder(R.drawable.icon_default_head)
                .into(holder.headView!!)
        holder.nameView?.text = bean.nickName
        // A change to showCounts only affects rows bound after the change, unless the adapter is
        // told to refresh.
        if (showCounts) {
            holder.otherView?.visibility = View.VISIBLE
            holder.dynamicCountView?.text = bean.noteNum
            holder.fansCountView?.text = bean.fansNum
        } else {
            holder.otherView?.visibility = View.GONE
        }

        // With the same roles [owner, admin, admin, member], only position 1 shows a divider.
        // Positions 0 and 2 each end a group, and position 3 is the last row.
        if (position == itemCount - 1) {
            holder.lineView?.visibility = View.GONE
        } else {
            holder.lineView?.visibility = if (bean.memberRole.equals(beans[position + 1].memberRole)) View.VISIBLE else View.GONE
        }
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    class ViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        val roleView: TextView? = itemView?.findViewById<TextView>(R.id.tag)
        val itemLayout: View? = itemView?.findViewById<View>(R.id.item)
        val headView: ImageView? = itemView?.findViewById<ImageView>(R.id.head)
        val nameView: TextView? = itemView?.findViewById<TextView>(R.id.name)
        val dynamicCountView: TextView? = itemView?.findViewById<TextView>(R.id.dynamicCount)
        val fansCountView: TextView? = itemView?.findViewById<TextView>(R.id.fansCount)
        val lineView: View? = itemView?.findViewById<View>(R.id.line)
        val otherView: View? = itemView?.findViewById<View>(R.id.other)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
