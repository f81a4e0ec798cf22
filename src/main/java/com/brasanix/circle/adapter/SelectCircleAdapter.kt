/*
 * Shows a list of circles, each with image, name, description and an owner/member line, and marks
 * the one whose id equals selectedId. Rows and their select icons share one
 * SelectCircleClickListener and carry their position as tag, so a tap can be mapped back to beans.
 * A change to selectedId shows on the next bind.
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
import com.brasanix.circle.bean.CircleListBean

class SelectCircleAdapter(var beans: ArrayList<CircleListBean.ResultBean>) : CircleBaseAdapter<SelectCircleAdapter.ViewHolder>() {

    /**
     * Captured from the first parent in onCreateViewHolder; binding uses it with !!, so a row must
     * be created before any bind.
     */
    var context: Context? = null
    /** 已选中圈子的id */
    var selectedId: Int =-1

    private val clickListener = SelectCircleClickListener(this)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        if (context == null) {
            context = parent?.context
        }
        val viewHolder = ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_selected_circle, null))
        viewHolder.itemView.setOnClickListener(clickListener)
        viewHolder?.selectView?.setOnClickListener(clickListener)
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = beans[position]
        // The divider is hidden only on the last row, e.g. with 5 beans on row 4.
        holder.lineView?.visibility=if (position == itemCount - 1) View.GONE else View.VISIBLE
        holder.itemView.tag = position
        holder.selectView?.tag = position
        holder.nameView?.text = item.communityName
        holder.contentView?.text = item.communityDesc
        // Reads as e.g. "@owner·12人", built from owner name and current member count.
        holder.countView?.text = "@" + item.communityOwnerName + "·" + item.communityMemberNowNum + "人"
        Glide.with(context!!).load(item.mainImgUrl).into(holder.imageView!!)
        // The default -1 matches no item unless an item's id is -1, so by default every icon shows
        // select_n.
        holder?.selectView?.setImageResource(if (selectedId == item.id) R.drawable.select_p else R.drawable.select_n)
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    class ViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        val imageView = itemView?.findViewById<ImageView>(R.id.img)
        val nameView = itemView?.findViewById<TextView>(R.id.name)
        val contentView = itemView?.findViewById<TextView>(R.id.content)
        val countView = itemView?.findViewById<TextView>(R.id.count)
        val lineView = itemView?.findViewById<View>(R.id.line)
        val selectView = itemView?.findViewById<ImageView>(R.id.select)
    }
}
