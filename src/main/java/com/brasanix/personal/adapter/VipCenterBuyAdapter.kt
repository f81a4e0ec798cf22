/*
 * Binds one row per gift package. Each row reflects the package's selected flag in a radio button
 * and shows its price, savings, item count and name. It also hosts a nested three-column grid of
 * the package's items through VipCenterShopDetailAdapter. A click on a row hands this adapter and
 * the row position to VipCenterBuyClickListener. The row count follows the gifts list, which is
 * kept by reference.
 */
package com.brasanix.personal.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.base.BaseDelegateAdapter
import com.fensato.www.utils.ViewUtils
import com.brasanix.personal.R
import com.brasanix.personal.entry.VipCenterGiftData

class VipCenterBuyAdapter(context: Context, linstener: View.OnClickListener?, datas: ArrayList<VipCenterGiftData.ResultBean.GiftPackerListBean>) : BaseDelegateAdapter(context, LinearLayoutHelper(), R.layout.item_vip_center_buy, datas.size, 2) {

    private var clickListener: View.OnClickListener? = linstener
    private var gifts: ArrayList<VipCenterGiftData.ResultBean.GiftPackerListBean> = datas

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val data = gifts[position]
        holder.getView<View>(R.id.item_vip_center_by_title)
        val radioButton = holder.getView<RadioButton>(R.id.item_vip_center_by_radio)
        val shopPrice = holder.getView<TextView>(R.id.item_vip_center_by_shop_price)
        val savePrice = holder.getView<TextView>(R.id.item_vip_center_by_shop_price_save)
        val number = holder.getView<TextView>(R.id.item_vip_center_by_shop_number)
        val title = holder.getView<TextView>(R.id.item_vip_center_by_shop_title)
        // The package's item list must be an ArrayList for this cast, and it is passed straight to
        // the nested adapter.
        val shopDatas = data?.list as ArrayList<VipCenterGiftData.ResultBean.GiftPackerListBean.ListBean>
        val recycler = holder.getView<RecyclerView>(R.id.item_vip_center_by_shop_recycler)
        // A new grid manager and nested adapter are built on every bind, so a recycled row shows
        // only this package's items.
        recycler.layoutManager = GridLayoutManager(context, 3)
        val gridLayoutHelper = GridLayoutHelper(3)
        val itemVipCenterShopDetail = R.layout.item_vip_center_shop_detail
        val adapter = VipCenterShopDetailAdapter(context, gridLayoutHelper, shopDatas, itemVipCenterShopDetail, true)
        recycler.adapter = adapter
        adapter.notifyDataSetChanged()
        radioButton.isChecked = data.isSelector
        ViewUtils.setPrice(shopPrice, data.packagePrice.toString(), 12)
        // For saveMoney 20 and sum 5 these read "省20元" and "共5件商品".
        savePrice.text = "省" + data.saveMoney + "元"
        number.text = "共" + data.sum + "件商品"
        title.text = data.packageName
        holder.itemView?.setOnClickListener(VipCenterBuyClickListener(this@VipCenterBuyAdapter, position))
    }

    /**
     * Reads the current size of gifts rather than the count given to the base constructor.
     */
    override fun getItemCount(): Int {
        return gifts.size
    }

}
