/*
 * Lists circle administrators, each with an avatar, a nickname and a delete icon. The first
 * onCreateViewHolder caches the context and a 45dp avatar size in pixels. onBindViewHolder uses
 * these to load a resized avatar through Glide, so binding depends on a holder having been created
 * first. The delete and avatar views share one click listener, and listener exposes onDeleteClick
 * to the owner.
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

class CircleAdministratorAdapter(
        var beans: ArrayList<CircleMembersBean.ResultBean>) : CircleBaseAdapter<CircleAdministratorAdapter.ViewHolder>() {
    var context: Context? = null
    private var avatarSize = 0 //头像的大小

    var listener: OnAdministratorActionListener? = null
    /**
     * Every row uses this one instance, which is why onBindViewHolder stores the row position in
     * the tag of each clickable view.
     */
    private val clickListener = CircleAdministratorClickListener(this)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (null == context) {
            context = parent.context
            avatarSize = DensityUtils.dp2px(context, 45f)
        }
        // Inflating with a null parent drops the layout params that the XML root declares.
        val viewHolder = ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_circle_administrator, null))
        viewHolder.deleteView?.setOnClickListener(clickListener)
        viewHolder.headView?.setOnClickListener(clickListener)
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bean = beans[position]
        // The tag is rewritten on every bind, so a recycled view reports its current position and
        // not the one it was created for.
        holder.deleteView?.setTag(R.id.tag_one, position)
        holder.headView?.setTag(R.id.tag_one, position)
        Glide.with(context!!)
                .load(ImageUrlUtils.resizeUrl(bean.headImgUrl, avatarSize, avatarSize))
                .placeholder(R.drawable.icon_default_head)
                .into(holder.headView!!)
        holder.nameView?.text = bean.nickName
        // Only the last row hides its divider. For example, with 3 administrators, position 2 gets
        // no line.
        holder.lineView?.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
    }

    override fun getItemCount() = beans.size

    class ViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        private val itemLayout: View? = itemView?.findViewById(R.id.item)
        val headView: ImageView? = itemView?.findViewById(R.id.head)
        val nameView: TextView? = itemView?.findViewById(R.id.name)
        val deleteView: ImageView? = itemView?.findViewById(R.id.delete)
        val lineView: View? = itemView?.findViewById(R.id.line)
    }

    interface OnAdministratorActionListener {
        //删除管理员
        fun onDeleteClick(position: Int)
    }
}
