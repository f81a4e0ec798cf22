/*
 * Binds seckill goods from `dataBean` into rows of a delegate adapter. Each bind fills the image,
 * name, price, struck original price, spec, sold percentage and start time, plus the sold-out
 * markers. The button text depends on the `viewType` given at construction, together with
 * `isRemind` or `isOver`. The base class gets `dataBean.size` when the adapter is built, while
 * `getItemCount` reads the list again on every call. Clicks go to listener objects built at each
 * bind from this adapter and the row position.
 */
package com.zallalin.shop.adapter

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.alibaba.android.vlayout.LayoutHelper
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.base.BaseDelegateAdapter
import com.zallalin.shop.R
import com.zallalin.shop.bean.SecoundsGoodsBean
import com.zallalin.shop.fragment.BaseSecondKillFragment
import com.zallalin.shop.listener.GoodsAdapter

/**
 * 秒杀倒计时样式
 */
public class SecondsRecyclerAdapter(context: Context?
                                    , layoutHelper: LayoutHelper?
                                    , layoutId: Int
                                    , val dataBean: ArrayList<SecoundsGoodsBean.ResultBean>
                                    , viewTypeItem: Int, private val viewType: BaseSecondKillFragment.ViewType, val clickListener: GoodsAdapter<SecoundsGoodsBean.ResultBean>) : BaseDelegateAdapter(context, layoutHelper, layoutId, dataBean.size, viewTypeItem) {

    /**
     * `position` must be below `dataBean.size`. Every text and visibility is set on both branches,
     * because a recycled holder still shows the previous item's state.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val result = dataBean[position]
        val shopBtn = holder.getView<TextView>(R.id.item_seconds_shop_remind)
        val imgIcon = holder.getView<ImageView>(R.id.item_seconds_shop_icon)
        val imgIconOver = holder.getView<ImageView>(R.id.item_seconds_shop_icon_over)
        val goodOverIcon = holder.getView<ImageView>(R.id.item_seconds_shop_kill_over)
        val shopTitle = holder.getView<TextView>(R.id.item_seconds_shop_title)
        val startTime = holder.getView<TextView>(R.id.item_seconds_shop_kill_hint)
        val shopTitleInfo = holder.getView<TextView>(R.id.item_seconds_shop_info)
        val price = holder.getView<TextView>(R.id.item_seconds_shop_price)
        val priceFalse = holder.getView<TextView>(R.id.item_seconds_shop_price_false)
        val progressInfo = holder.getView<TextView>(R.id.item_seconds_shop_progress_info)
        val progressBar = holder.getView<ProgressBar>(R.id.item_seconds_shop_progress)
        val killOverHint = holder.getView<TextView>(R.id.item_kill_over_hint)
        Glide.with(context)
                .load(result.seckill_virtual_goods_img)
                .into(imgIcon)
        shopTitle?.text = result.seckill_virtual_goods_name
        price?.text = result.goods_price
        priceFalse?.text = "¥" + result.goods_original_price
        shopTitleInfo?.text = result.goods_specifications
        // Example: `sellRate` "0.35" gives 35.0, then 35, shown as "已售35%". `toInt` truncates, so
        // "0.999" gives 99.
        val progress = if (TextUtils.isEmpty(result.sellRate)) 0 else (result.sellRate.toFloat() * 100).toInt()
        progressInfo?.text = "已售" + progress + "%"
        // An empty sellRate gives 0 above, so the bar is set to 0 as well.
        progressBar?.progress = progress
        // Only `result` equal to "0" clears the start time; any other value, null included, shows
        // `scene_start_time`.
        if ("0" == result.result) {
            startTime?.text = ""
        } else {
            startTime?.text = result.scene_start_time
        }
        //商品是否售罄
        if (result.isOver == 0) {
            goodOverIcon?.visibility = View.GONE
            imgIconOver?.visibility = View.GONE
            killOverHint?.visibility = View.GONE
        } else {
            goodOverIcon?.visibility = View.VISIBLE
            imgIconOver?.visibility = View.VISIBLE
            killOverHint?.visibility = View.VISIBLE
        }
        // The strike flag is ORed into the existing paint flags, so the other flags are kept;
        // setting it again on each bind changes nothing.
        priceFalse?.run {
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        // In `SECONDS_IN` the button follows `isRemind` (1 shows "取消提醒", anything else "提醒我").
        // Every other view type follows `isOver` (0 shows "立即抢购", anything else "去购买").
        if (viewType == BaseSecondKillFragment.ViewType.SECONDS_IN) {
            if (result.isRemind == 1) {
                shopBtn?.text = "取消提醒"
            } else {
                shopBtn?.text = "提醒我"
            }
        } else {
            if (result.isOver == 0) {
                shopBtn?.text = "立即抢购"
            } else {
                shopBtn?.text = "去购买"
            }
        }

        if (clickListener != null) {
            // The button goes to onItemClick and the whole row to onItemAction. Both pass the
            // position captured at this bind.
            shopBtn.setOnClickListener(SecondsItemClickListener(this,position))
            holder.itemView.setOnClickListener(SecondsItemActionClickListener(this,position))
        }
    }

    /**
     * This returns the current list size, which can differ from the size given to the base
     * constructor if `dataBean` changes afterwards.
     */
    override fun getItemCount(): Int {
        return dataBean.size
    }

    var enabled = true

}
