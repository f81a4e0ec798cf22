/*
 * Binds one grid cell per item in a gift package, showing the item's image through Glide and its
 * quantity. Each cell gets a VipCenterShopDetailClickListener that receives this adapter and the
 * bound item. The item count follows the list passed in.
 */
package com.brasanix.personal.adapter

import android.content.Context
import android.widget.TextView
import com.alibaba.android.vlayout.LayoutHelper
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.base.BaseDelegateAdapter
import com.bumptech.glide.Glide
import com.brasanix.customviews.RoundImageView
import com.brasanix.personal.R
import com.brasanix.personal.entry.VipCenterGiftData
import kotlin.jvm.internal.Ref

class VipCenterShopDetailAdapter(context: Context, layoutHelper: LayoutHelper, datas: ArrayList<VipCenterGiftData.ResultBean.GiftPackerListBean.ListBean>
                                 , layoutId: Int, isStartDetail: Boolean) : BaseDelegateAdapter(context, layoutHelper, layoutId, datas.size, 1) {

    val context = context
    private val shopDatas = datas
    val startDetail = isStartDetail
    var shopClickListener: OnShopClickListener? = null

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val data = shopDatas[position]
        val roundImg = holder.getView<RoundImageView>(R.id.item_vip_center_shop_icon)
        val textNumber = holder.getView<TextView>(R.id.item_vip_center_shop_detail_number)
        Glide.with(context)
                .load(data.imgUrls).into(roundImg)
        // A number of 3 shows as "x3".
        textNumber.text = "x" + data.number

        // The item is wrapped in a Ref.ObjectRef holding the item bound now, so each cell's
        // listener carries the item for this position.
        inflatedView.setOnClickListener(VipCenterShopDetailClickListener(this, Ref.ObjectRef<VipCenterGiftData.ResultBean.GiftPackerListBean.ListBean>().also { it.element = data }))
    }

    override fun getItemCount(): Int {
        return shopDatas.size
    }

    /**
     * Description:抽离关于商品详情点击的监听事件
     */
    interface OnShopClickListener{
        /**
         * Implemented by callers and stored in shopClickListener. The callback takes no arguments,
         * so it does not say which item was clicked.
         */
        fun onClick()
    }
}
