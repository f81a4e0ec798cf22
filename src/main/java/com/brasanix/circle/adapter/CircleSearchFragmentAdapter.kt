/*
 * Binds search results of several kinds into a RecyclerView list, using one item layout chosen by
 * the constructor's type code. On its first call, onCreateViewHolder captures the context and a
 * 50dp thumbnail size, then inflates that layout and attaches one shared click listener to every
 * row. onBindViewHolder picks a branch by the runtime class of each entry in items.
 * LatelyQuoteData entries branch on type instead, so that one data class can fill any of the five
 * layouts. ViewHolder looks up every child view any layout may hold, and each branch writes only
 * to the views it needs.
 */
package com.brasanix.circle.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.fensato.www.utils.setPriceWithDecimal
import com.fensato.www.utils.setStrikePrice
import com.brasanix.circle.R
import com.brasanix.circle.bean.ArticleSearchBean
import com.brasanix.circle.bean.CircleSearchListBean
import com.brasanix.circle.bean.LatelyQuoteData
import com.brasanix.circle.bean.PostSearchCircleBean
import com.brasanix.circle.bean.ShopGoodsData
import com.brasanix.circle.bean.TbGoodsSearchBean
import com.brasanix.circle.middleUI.list.ListBaseAdapter
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils
/**
 * type selects the item layout and, for LatelyQuoteData items, which fields are shown; it is fixed
 * for the adapter's lifetime.
 */
class CircleSearchFragmentAdapter(private val type: Int?, val mOnItemSelectListener: OnItemSelectListener) : ListBaseAdapter<Any, CircleSearchFragmentAdapter.ViewHolder>() {
    private var context: Context? = null
    /**
     * Pixel edge of the square thumbnails requested from ImageUrlUtils.getThumbUrl; it stays 0
     * until the first view holder is created.
     */
    private var imageSize = 0
    /**
     * One listener instance, built with this adapter, serves every row and receives only the
     * clicked view.
     */
    private val clickListener = CircleSearchItemClickListener(this)
    var keyword: String? = null


    /**
     * Receives the position of a selected row.
     */
    interface OnItemSelectListener {
        fun onItemSelected(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Context and size are set only on the first holder. onBindViewHolder dereferences context
        // with !!, which holds because RecyclerView creates a holder before binding it.
        if (context == null) {
            context = parent.context
            imageSize = DensityUtils.dp2px(context, 50f)
        }
        // attachToRoot is false so RecyclerView adds the row itself, while passing parent keeps
        // the layout params of the XML root.
        val viewHolder = ViewHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false))
        viewHolder.itemView?.setOnClickListener(clickListener)
        return viewHolder
    }

    // Item layout for the current search type
    private val layoutRes: Int
        get() = when (type) {
            // Types 1 and 3 share the goods layout; any other value, including null, gives 0.
            0 -> R.layout.adapter_circle_search_post
            1 -> R.layout.adapter_circle_search_good
            2 -> R.layout.adapter_circle_search_tbgoods
            3 -> R.layout.adapter_circle_search_good
            4 -> R.layout.adapter_circle_search_circle
            else -> 0

        }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = items[position]
        // The shared clickListener gets only the view, so the bound position is stored as its tag
        // on every bind, replacing the value from the row's previous use.
        holder.itemView.tag = position
        // Branches test the item's runtime class in order, and the first match binds the row.
        if (item is ShopGoodsData.result) {
            holder.name?.text = item.goodsName
            Glide.with(context!!).load(ImageUrlUtils.getThumbUrl(item.imgUrl, imageSize, imageSize)).into(holder.image!!)
        } else if (item is PostSearchCircleBean.ResultBean) {
            holder.name?.text = item.nickName
            holder.content2?.text = item.content
            Glide.with(context!!).load(ImageUrlUtils.getThumbUrl(item.headImgUrl, imageSize, imageSize)).into(holder.image!!)
        } else if (item is CircleSearchListBean.ResultBean) {
            holder.name?.text = item.communityName
            holder.content2?.text = item.communityDesc
            Glide.with(context!!).load(ImageUrlUtils.getThumbUrl(item.mainImgUrl, imageSize, imageSize)).into(holder.image!!)
        } else if (item is ArticleSearchBean.ResultBean) {
            holder.name?.text = item.articleTitle
            holder.content2?.visibility = View.GONE
            Glide.with(context!!).load(ImageUrlUtils.getThumbUrl(item.articleCoverImgUrl, imageSize, imageSize)).into(holder.image!!)
        }else if (item is TbGoodsSearchBean.ResultBean.MapDataBean) {
            holder.name?.text = item.title
            // This image URL is loaded as is, without getThumbUrl resizing.
            Glide.with(context!!).load(item.pict_url).into(holder.image!!)
            holder.price?.text = item.shop_title
            holder.price2?.visibility = View.VISIBLE
            // coupon_amount must parse as a number. For example, "5" shows "5元劵" plus the coupon
            // final price, with zk_final_price struck through. An empty string or "0" hides the
            // coupon label and strikes reserve_price instead. A non-numeric string throws
            // NumberFormatException.
            if (item.coupon_amount.isNotEmpty() && item.coupon_amount.toFloat() > 0) {
                holder.volume?.visibility = View.VISIBLE
                holder.volume?.text = item.coupon_amount + "元劵"
                holder.shop?.let { it.setPriceWithDecimal(item.getCouponFinalPrice(), 12) }
                holder.price2?.let { it.setStrikePrice(item.zk_final_price) }
            } else {
                holder.volume?.visibility = View.GONE
                holder.shop?.let { it.setPriceWithDecimal(item.zk_final_price, 12) }
                holder.price2?.let { it.setStrikePrice(item.reserve_price) }
            }
            // The commission row shows only for a positive sharePrice, so "1.5" is displayed as
            // "￥1.5".
            if (!TextUtils.isEmpty(item.sharePrice) && item.sharePrice.toFloat() > 0) {
                holder.commissionLayout?.visibility = View.VISIBLE
                holder.commission?.text = "￥" + item.sharePrice
            } else {
                holder.commissionLayout?.visibility = View.GONE
            }
        } else if (item is LatelyQuoteData) {
            // LatelyQuoteData carries fields for every search kind, so type, not the item class,
            // decides which of them fill the row; a type outside 0 to 4 binds nothing.
            when(type){
                0->{
                    holder.name?.text = item.noteAuther ?: ""
                    holder.content2?.text = item.noteTitle ?: ""
                    Glide.with(context!!).load(ImageUrlUtils.getThumbUrl(item.noteAutherHeadImg, imageSize, imageSize)).into(holder.image!!)
                }
                1->{
                    holder.name?.text = item.noteTitle ?: ""
                    Glide.with(context!!).load(ImageUrlUtils.getThumbUrl(item.noteAutherHeadImg, imageSize, imageSize)).into(holder.image!!)
                }
                2->{
                    holder.name?.text = item.goodsName ?: ""
                    Glide.with(context!!).load(ImageUrlUtils.getThumbUrl(item.goodsMainImg, imageSize, imageSize)).into(holder.image!!)
                    // couponAmount is checked for null and emptiness before toFloat, so only a
                    // positive numeric coupon takes the discounted path.
                    if (item.couponAmount != null && item.couponAmount.isNotEmpty() && item.couponAmount.toFloat() > 0) {
                        holder.volume?.visibility = View.VISIBLE
                        holder.price2?.visibility = View.VISIBLE
                        holder.volume?.text = item.couponAmount + "元劵"
                        // The final price is computed in float: a selling price of "99" minus a
                        // coupon of "10" gives 89.0, which ImageUrlUtils.getFromatPrice then
                        // formats for display.
                        val price = item.goodsSellingPrise.toFloat() - item.couponAmount.toFloat()
                        holder.shop?.let { it.setPriceWithDecimal(ImageUrlUtils.getFromatPrice(price.toDouble()), 12) }
                        holder.price2?.let { it.setStrikePrice(item.goodsSellingPrise) }
                        holder.price?.text = item.nick
                    } else {
                        holder.volume?.visibility = View.GONE
                        holder.price2?.visibility = View.GONE
                        holder.shop?.let { it.setPriceWithDecimal(item.goodsSellingPrise, 12) }
                        holder.price2?.let { it.setStrikePrice(item.goodsMarketPrise) }
                        holder.price?.text = item.nick ?: ""
                    }
                    // TextUtils.isEmpty treats null as empty, so toFloat is reached only for a
                    // non-empty sharePrice.
                    if (!TextUtils.isEmpty(item.sharePrice) && item.sharePrice.toFloat() > 0) {
                        holder.commissionLayout?.visibility = View.VISIBLE
                        holder.commission?.text = "￥${item.sharePrice}"
                    } else {
                        holder.commissionLayout?.visibility = View.GONE
                    }

                }
                3->{
                    holder.name?.text = item.goodsName ?: ""
                    Glide.with(context!!).load(ImageUrlUtils.getThumbUrl(item.goodsMainImg, imageSize, imageSize)).into(holder.image!!)
                }
                4->{
                    holder.name?.text = item.communityName
                    holder.content2?.text = item.communityDesc
                    Glide.with(context!!).load(ImageUrlUtils.getThumbUrl(item.communityHeadImg, imageSize, imageSize)).into(holder.image!!)
                }
            }

        }
    }

    /**
     * Every lookup is nullable because each layout contains only some of these ids; findViewById
     * returns null for the rest, and binding skips those views through safe calls.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView? = itemView.findViewById(R.id.src)
        val name: TextView? = itemView.findViewById(R.id.name)
        val content2: TextView? = itemView.findViewById(R.id.content)

        val volume: TextView? = itemView.findViewById(R.id.tvVolume)
        val price: TextView? = itemView.findViewById(R.id.tbShop)
        val shop: TextView? = itemView.findViewById(R.id.tvPrice)
        val price2:TextView? = itemView.findViewById(R.id.tvPrice2)
        val commissionLayout: RelativeLayout? = itemView.findViewById(R.id.commission_layout)
        val commission: TextView? = itemView.findViewById(R.id.tv_commission)
    }
}
