/*
 * Shows a circle's members as rows with an avatar, a nickname and, optionally, note and fan
 * counts. Rows are set up and bound by the adapter's two RecyclerView methods. The first bound row
 * carries a role label, and dividers mark where roles change. Every row's click targets are tagged
 * with the row's position and share one click listener, which holds a back-reference to this
 * adapter. The context and the avatar size are captured from the first view created.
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

class CircleMembersNewAdapter(): CircleBaseAdapter<CircleMembersNewAdapter.ViewHolder>() {

    /**
     * May stay null. In that case the list shows no rows, because getItemCount returns 0, so the
     * force-unwrap in onBindViewHolder is never reached.
     */
    var beans: ArrayList<CircleMembersBean.ResultBean>? = null
    var listener: OnItemClickListener? = null
    private var showCounts = false


    interface OnItemClickListener {
        fun onItemClick(i: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Only the first call sets the context and converts 45dp to pixels. Later holders reuse
        // both values.
        if (context == null) {
            context = parent.context
            itemSize = DensityUtils.dip2px(context, 45f)
        }
        val holder = ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_circle_members, null))
        // Clicks on both the row and its avatar go to the same listener instance. The tags set in
        // onBindViewHolder tell the listener which row was hit.
        holder.itemView?.setOnClickListener(clickListener)
        holder.headView?.setOnClickListener(clickListener)
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView?.tag = position
        // The avatar stores its position under R.id.tag_one, separate from the row's plain tag.
        holder.headView?.setTag(R.id.tag_one, position)
        val bean = beans!![position]
        val memberRole = bean.memberRole
        // Only row 0 gets a role label. It shows the owner label for "owner", the admin label for
        // "admin", and the generic member label for anything else, including null.
        if (position == 0) {
            var tag = when(memberRole) {
                "owner" -> "圈主"
                "admin" -> "管理员"
                else -> "成员"
            }
            holder.tagView?.visibility = View.VISIBLE
            holder.tagView?.text = tag
        } else {
            holder.tagView?.visibility = View.GONE
        }
        // Asks for the avatar resized to itemSize on both sides. The default head shows while it
        // loads.
        Glide.with(context!!).load(ImageUrlUtils.getResizedUrl(bean.headImgUrl, itemSize, itemSize))
                .placeholder(R.drawable.icon_default_head).into(holder.headView!!)

        holder.nameView?.text = bean.nickName
        if (showCounts) {
            holder.otherView?.visibility = View.VISIBLE
            holder.dynamicCountView?.text = bean.noteNum
            holder.fansCountView?.text = bean.fansNum
        } else {
            holder.otherView?.visibility = View.GONE
        }

        // The last row never has a divider. Any other row has one only if the next row's role
        // matches. With roles owner, admin, admin, rows 0 and 2 have no divider and row 1 does.
        if (position == itemCount -1) {
            holder.lineView?.visibility = View.GONE
        } else {
            // The divider is shown only between members of the same role
            holder.lineView?.visibility = if (memberRole == beans!![position+1].memberRole) View.VISIBLE else View.GONE
        }

    }

    override fun getItemCount(): Int {
        return if (beans != null) beans!!.size else 0
    }

    class ViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        var tagView: TextView? = itemView?.findViewById(R.id.tag)
        /**
         * This itemView is the child with id R.id.item, which shadows the ViewHolder's root view.
         * So holder.itemView in the adapter means that child, not the inflated root.
         */
        var itemView: View? = itemView?.findViewById(R.id.item)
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
     * All rows share this single listener, which is linked back to the adapter through its adapter
     * property when the adapter is constructed.
     */
    private var clickListener: CircleMembersNewItemClickListener = CircleMembersNewItemClickListener().apply { adapter = this@CircleMembersNewAdapter }


}
