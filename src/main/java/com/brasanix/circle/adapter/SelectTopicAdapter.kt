/*
 * Lists topic categories and paints each row white when its bean's isSelect is set and transparent
 * otherwise. All rows share one SelectTopicClickListener and carry their position as tag.
 * selectedIndex and listener are exposed but not read in this class.
 */
package com.brasanix.circle.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brasanix.circle.R
import com.brasanix.circle.base.CircleBaseAdapter
import com.brasanix.circle.bean.SelectTopicBean

class SelectTopicAdapter(val beans: List<SelectTopicBean.ResultBean>) : CircleBaseAdapter<SelectTopicAdapter.ViewHolder>() {

    /**
     * Starts at 0; nothing in this class changes it.
     */
    var selectedIndex: Int = 0
    var listener: OnTopicSelectedListener? = null
    private var context: Context? = null
    /**
     * Both colours are resolved once, together with context, on the first onCreateViewHolder;
     * onBindViewHolder unwraps them with !!, so it relies on that call having run.
     */
    private var selectedColor: Int? = null
    private var unselectedColor: Int? = null

    private val clickListener = SelectTopicClickListener(this)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (context == null) {
            context = parent?.context
            selectedColor = parent?.context?.resources?.getColor(R.color.white)
            unselectedColor = parent?.context?.resources?.getColor(R.color.transparent)
        }

        val viewHolder = ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_select_topic, null))
        viewHolder.itemView.setOnClickListener(clickListener)
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = beans[position]
        holder.itemView?.setBackgroundColor(if (item.isSelect) selectedColor!! else unselectedColor!!)
        // Each row carries its position as tag, since one listener serves all rows.
        holder.itemView.tag = position
        holder?.contentView?.text = item.categoryName
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    class ViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        val contentView = itemView?.findViewById<TextView>(R.id.content)
    }

    interface OnTopicSelectedListener {
        /**
         * 选中监听者接口
         */
        fun onSelected(position: Int, selected: Int)
    }

}
