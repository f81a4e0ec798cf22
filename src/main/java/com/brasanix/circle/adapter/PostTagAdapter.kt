/*
 * Binds a fixed list of linked goods into a RecyclerView, showing each item's picture, name, sale
 * price, market price and, for types other than "0", a coupon amount. The row layout is chosen
 * from the list size when holders are created. The one click listener set beforehand is attached
 * to each holder as it is created, and binding writes the row's position into its view tag.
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
import com.fensato.www.utils.setLeftImageText
import com.brasanix.circle.R
import com.brasanix.circle.base.CircleBaseAdapter
import com.brasanix.circle.bean.LinkGoods
import com.brasanix.tools.SafeClickListener

class PostTagAdapter(private var beans: List<LinkGoods>) : CircleBaseAdapter<PostTagAdapter.ViewHolder>() {
    /**
     * Taken from the first parent seen and reused for every inflation and every Glide load in
     * bind.
     */
    private var context: Context? = null
    private var clickListener:SafeClickListener?=null
    /**
     * Only holders created after this call get the listener; earlier holders keep none.
     */
    fun setClickListener(listener:SafeClickListener){
        clickListener = listener
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (context == null) {
            context = parent.context
        }
        // A list of exactly one entry uses its own layout; any other size uses the shared layout.
        val layoutId = if (beans.size == 1) R.layout.adapter_post_tag_one else R.layout.adapter_post_tag
        val view = LayoutInflater.from(context).inflate(layoutId, parent, false)
        val viewHolder = ViewHolder(view)
        clickListener?.let{
            viewHolder.itemView.setOnClickListener(it)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Rebinding rewrites the tag, so a recycled row carries its current position.
        holder.itemView.tag = position
        val item = beans[position]
        Glide.with(context!!).load(item.imgUrl).into(holder.imageView)
        holder.lowPrice.text = "¥" + item.price
        holder.price.text = "¥" + item.marketPrice
        // Type "1" puts the ic_tmall icon before the name, "0" shows plain text, and any other
        // value shows the iv__sm_tb icon.
        when (item.type) {
          "1"->holder.name.setLeftImageText(item.name, R.drawable.ic_tmall, 13)
            "0" ->holder.name.text=item.name
            else-> holder.name.setLeftImageText(item.name, R.drawable.iv__sm_tb, 13)
        }
        // The coupon label shows only for types other than "0" whose couponAmount is non-empty and
        // above zero; for example, "5" shows "5劵" and "0" hides the label.
        if (item.type == "0") {
            holder.volume.visibility=View.GONE
        }else{
                if (!TextUtils.isEmpty(item.couponAmount)&&item.couponAmount.toFloat()>0){
                    holder.volume.visibility=View.VISIBLE
                    holder.volume.text = "${item.couponAmount}劵"
                }else{
                    holder.volume.visibility=View.GONE
                }
        }
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    /**
     * Looks up the five child views once per holder, so binding only sets their contents.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView = itemView.findViewById<ImageView>(R.id.src)
        val name = itemView.findViewById<TextView>(R.id.name)
        val lowPrice = itemView.findViewById<TextView>(R.id.low_price)
        val price = itemView.findViewById<TextView>(R.id.price)
        val volume = itemView.findViewById<TextView>(R.id.tvVolume)
    }
}
