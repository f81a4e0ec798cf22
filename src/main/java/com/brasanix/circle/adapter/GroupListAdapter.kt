/*
 * Shows a list of groups, each row with a Glide-loaded image, a tag icon chosen from the group
 * type, the group name and a member count. The context is captured on the first view creation and
 * reused by every later bind, so binding relies on RecyclerView creating a holder before it binds
 * one.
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

class GroupListAdapter(var beans: ArrayList<GroupBean>) : RecyclerView.Adapter<GroupListAdapter.ViewHolder>() {

    /**
     * Cached from the first parent and never replaced afterwards.
     */
    private var context: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (null == context) {
            context = parent.context
        }

        // With a null root, the layout_ attributes on the row's XML root are not applied to the
        // inflated view.
        val view = LayoutInflater.from(context!!).inflate(R.layout.adapter_group_list, null)

        val holder = ViewHolder(view)

        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = beans[position]

        // The non-null assertion holds because a holder is always created, which sets context,
        // before it is bound.
        Glide.with(context!!).load(bean.url).into(holder.roundImageView)

        // Only the exact type "hi" gets the hi tag; every other value, including a differently
        // cased one, gets the wx tag.
        holder.tagView.setImageResource(if ("hi" == bean.type) R.drawable.group_hi_tag else R.drawable.group_wx_tag)

        holder.name.text = bean.name
        // count is already a String, so "12" is shown as "12人".
        holder.count.text = bean.count + "人"
    }

    override fun getItemCount() = beans.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val roundImageView = itemView.findViewById<ImageView>(R.id.roundImageView)
        val tagView = itemView.findViewById<ImageView>(R.id.tag)

        val name = itemView.findViewById<TextView>(R.id.name)
        val count = itemView.findViewById<TextView>(R.id.count)
    }

    /**
     * All fields are lateinit, so binding a bean before all four are assigned throws
     * UninitializedPropertyAccessException.
     */
    class GroupBean {
        lateinit var url: String
        lateinit var type: String
        lateinit var name: String
        lateinit var count: String
    }
}
