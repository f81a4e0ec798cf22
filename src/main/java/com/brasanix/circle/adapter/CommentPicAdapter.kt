/*
 * Shows a list of picture sources, each loaded by Glide into its own row with a clear button.
 * Pixel margins are worked out from dp on the first onCreateViewHolder and reused for every bind.
 * The clear button's tag holds the bound position, which the shared CommentPicDeleteListener,
 * built with this adapter, can read.
 */
package com.brasanix.circle.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.brasanix.circle.R
import com.brasanix.circle.base.CircleBaseAdapter
import com.brasanix.tools.util.DensityUtils

/**
 * beans is the caller's list itself, not a copy, so getItemCount and binding read its current
 * contents.
 */
class CommentPicAdapter(val beans: ArrayList<String>) : CircleBaseAdapter<CommentPicAdapter.ViewHolder>() {
    private val clickListener = CommentPicDeleteListener(this)
    private var context: Context? = null
    private var sideMargin: Int = 0
    private var bottomMargin: Int = 0
    private var topMargin: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentPicAdapter.ViewHolder {
        if (context == null) {
            context = parent.context
            sideMargin = DensityUtils.dp2px(context,15f)
            bottomMargin = DensityUtils.dp2px(context,10f)
            topMargin = DensityUtils.dp2px(context,11f)
        }
        val holder = ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_comment_pic, null))
        holder.clearView?.setOnClickListener(clickListener)
        return holder
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.clearView?.tag = position
        // The cast needs the pic view to sit in a RelativeLayout; margins are set on every bind so
        // a recycled holder that once showed position 0 loses its left margin.
        val params = holder.picView?.layoutParams as RelativeLayout.LayoutParams
        // Only the first picture gets a left margin
        params.setMargins(if (position==0) sideMargin else 0, topMargin, sideMargin, bottomMargin)
        Glide.with(context!!).load(beans[position]).into(holder.picView!!)
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    class ViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        var picView: ImageView? = null
            private set
        var clearView: View? = null
            private set

        init {
            picView = itemView?.findViewById<ImageView>(R.id.pic)
            clearView = itemView?.findViewById<View>(R.id.clear)
        }
    }
}
