/*
 * Shows circles as cards. Each holder's item view gets the shared LabelCircleClickListener, and
 * binding stores the position in the view's tag. Binding loads the main image resized to an 80dp
 * square and shows the name and either the description or a fixed fallback text. It also shows an
 * owner-and-member-count line, and only the first row shows the placeholder. contextOf exposes the
 * private context.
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
import com.brasanix.circle.bean.CircleListBean
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils

class LabelCircleAdapter : CircleBaseAdapter<LabelCircleAdapter.ViewHolder>() {
    private var context:Context? = null
    var items:ArrayList<CircleListBean.ResultBean>? = null
    private val clickListener = LabelCircleClickListener(this)
    /**
     * Pixel size used as both width and height of the resized image URL; it stays 0 until the
     * first holder is created.
     */
    var itemWidth = 0

    /**加载布局*/
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if(context==null){
            context = parent.context
            // The 80dp size is converted to pixels only once, together with capturing the context.
            itemWidth = DensityUtils.dp2px(context,80f)
        }
        val inflate = LayoutInflater.from(context).inflate(R.layout.adapter_lable_circle, null)
        val holder = ViewHolder(inflate)
        // Every row shares one listener, which tells rows apart by the tag set in
        // onBindViewHolder.
        holder.itemView.setOnClickListener(clickListener)
        return holder
    }

    /**绑定数据*/
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // A null list or bean skips the content, but the placeholder visibility and the tag are
        // still set.
        val resultBean = items?.get(position)
        resultBean?.let{
            Glide.with(context!!)
                    .load(ImageUrlUtils.resizeUrl(resultBean.mainImgUrl, itemWidth, itemWidth))
                    .into(holder.imageView)
            holder.titleView.text = resultBean.communityName
            if(TextUtils.isEmpty(resultBean.communityDesc)){
                holder.contentView.text = "圈主很懒哦，什么也没留下！"
            }else{
                holder.contentView.text = resultBean.communityDesc
            }
            // For example, owner name X with 12 members gives "X | 12人".
            holder.countView.text = resultBean.communityOwnerName + " | " + resultBean.communityMemberNowNum + "人"
        }
        // Holders are recycled, so visibility is reset on every row: shown only at position 0,
        // gone elsewhere.
        if(position==0){
            holder.placeholderView.visibility = View.VISIBLE
        }else{
            holder.placeholderView.visibility = View.GONE
        }
        // The click listener reads this tag as the row index.
        holder.itemView.tag = position
    }

    override fun getItemCount(): Int {
        // A null list counts as empty.
        return items?.size ?: 0
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view){
        val imageView:ImageView = view.findViewById(R.id.src)
        val titleView:TextView = view.findViewById(R.id.title)
        val contentView:TextView = view.findViewById(R.id.content)
        val countView:TextView = view.findViewById(R.id.count)
        val lineView:View = view.findViewById(R.id.line)
        val placeholderView:View = view.findViewById(R.id.placeholder)
    }

    companion object {
        /**
         * Returns null until the first view holder has been created.
         */
        fun contextOf(labelAdapter: LabelCircleAdapter): Context? {
            return labelAdapter.context
        }
    }
}
