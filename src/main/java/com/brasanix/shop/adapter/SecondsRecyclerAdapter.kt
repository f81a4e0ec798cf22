/*
 * Binds second-kill goods from `dataBeans` into cells for a vlayout delegate whose `LayoutHelper`
 * and layout are supplied by the caller. Each bind fills the image, name, prices, specification,
 * sold percentage, start-time hint and sold-out markers. It then picks the action label by the
 * fragment `ViewType`. Clicks on the action text and on the whole row go to `RemindClickListener`
 * and `ItemClickListener`, each built from this adapter and the bound position. Those listeners
 * can read the data and callback back through `getDataBeans` and `getClickListener`.
 */
package com.brasanix.shop.adapter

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
import com.brasanix.shop.R
import com.brasanix.shop.callback.ItemCallback
import com.brasanix.shop.bean.SecoundsGoodsBean
import com.brasanix.shop.fragment.BaseSecondKillFragment
import java.util.ArrayList

/**
 * 单元格样式的适配器
 */
class SecondsRecyclerAdapter(
        context: Context?,
        helper: LayoutHelper?,
        layoutId: Int,
        private var dataBeans: ArrayList<SecoundsGoodsBean.ResultBean>,
        itemViewType: Int,
        private var viewType: BaseSecondKillFragment.ViewType,
        private var clickListener: ItemCallback<SecoundsGoodsBean.ResultBean>
) : BaseDelegateAdapter(context, helper, layoutId, dataBeans.size, itemViewType) {

    private var enabled = true

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun getClickListener(): ItemCallback<SecoundsGoodsBean.ResultBean> {
        return clickListener
    }

    fun getDataBeans(): ArrayList<SecoundsGoodsBean.ResultBean> {
        return dataBeans
    }

    /**
     * Reads the live list size, so goods added to `dataBeans` after construction are counted. The
     * count passed to the base constructor was fixed at that moment.
     */
    override fun getItemCount(): Int {
        return dataBeans.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The position indexes `dataBeans` directly, so it must lie within the current list size.
        val resultBean = dataBeans[position]
        val remind = holder.getView<TextView>(R.id.item_seconds_shop_remind)
        val img = holder.getView<ImageView>(R.id.item_seconds_shop_icon)
        val imgSoldOut = holder.getView<ImageView>(R.id.item_seconds_shop_icon_over)
        val killImgOver = holder.getView<ImageView>(R.id.item_seconds_shop_kill_over)
        val killTitle = holder.getView<TextView>(R.id.item_seconds_shop_title)
        val killTime = holder.getView<TextView>(R.id.item_seconds_shop_kill_hint)
        val killInfo = holder.getView<TextView>(R.id.item_seconds_shop_info)
        val killPrice = holder.getView<TextView>(R.id.item_seconds_shop_price)
        val killFalsePrice = holder.getView<TextView>(R.id.item_seconds_shop_price_false)
        val killInfoProgress = holder.getView<TextView>(R.id.item_seconds_shop_progress_info)
        val killProgress = holder.getView<ProgressBar>(R.id.item_seconds_shop_progress)
        val killOverTv = holder.getView<TextView>(R.id.item_kill_over_hint)
        //设置一些可变的属性

        Glide.with(mContext)
                .load(resultBean.seckill_virtual_goods_img)
                .into(img)
        killTitle?.text = resultBean.seckill_virtual_goods_name
        killPrice?.text = resultBean.goods_price
        killFalsePrice?.text = "¥" + resultBean.goods_original_price
        killInfo?.text = resultBean.goods_specifications
        val sellRate = resultBean.sellRate
        // sellRate is a fraction, and toInt truncates it: "0.356" gives 35.6, shown as 35%. An
        // empty rate shows 0%, and the progress bar is then set to 0 as well.
        val sellPercent = if (TextUtils.isEmpty(sellRate)) 0 else (java.lang.Float.parseFloat(sellRate) * 100).toInt()
        killInfoProgress?.text = "已售" + sellPercent + "%"
        if (killProgress != null) {
            killProgress.progress = sellPercent
        }
        // A `result` of "0" clears the time hint, and any other value, null included, shows
        // `scene_start_time`.
        if ("0" == resultBean.result) {
            killTime?.text = ""
        } else {
            killTime?.text = resultBean.scene_start_time
        }
        // An `isOver` of 0 hides the sold-out icon, its overlay and the over text. Any other value
        // shows all three, so each bind resets what a recycled cell showed before.
        if (resultBean.isOver == 0) {
            killImgOver?.visibility = View.GONE
            imgSoldOut?.visibility = View.GONE
            killOverTv?.visibility = View.GONE
        } else {
            killImgOver?.visibility = View.VISIBLE
            imgSoldOut?.visibility = View.VISIBLE
            killOverTv?.visibility = View.VISIBLE
        }
        // The strike-through flag is ORed into the existing paint flags, so any flags already set
        // on the view stay in place.
        killFalsePrice?.paintFlags = killFalsePrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        // For `SECONDS_IN`, an `isRemind` of 1 offers cancelling the reminder and any other value
        // offers setting one. Every other view type instead switches between the buy-now and
        // go-to-buy labels on `isOver`.
        if (viewType == BaseSecondKillFragment.ViewType.SECONDS_IN) {
            //秒杀预热
            if (resultBean.isRemind == 1) {
                remind?.text = "取消提醒"
            } else {
                remind?.text = "提醒我"
            }
        } else {
            //秒杀专场
            if (resultBean.isOver == 0) {
                remind?.text = "立即抢购"
            } else {
                remind?.text = "去购买"
            }
        }
        //注册点击事件
        if (clickListener != null) {
            // The listeners are created again on every bind, so a recycled cell reports its
            // current position rather than a stale one.
            remind.setOnClickListener(RemindClickListener(this, position))
            holder.itemView.setOnClickListener(ItemClickListener(this, position))
        }
    }

}
