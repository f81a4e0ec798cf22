/*
 * Binds one banner page of the VIP center. The page index is wrapped into giftPackList, and the
 * matching gift pack fills the product list plus the name, price and saving texts. Each bind
 * builds a new horizontal VirtualLayoutManager, DelegateAdapter and VipCenterShopDetailAdapter for
 * the page's RecyclerView. Taps in that list reach the activity through ShopDetailCallback with
 * the same pack index.
 */
package com.brasanix.personal.activity

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.fensato.www.utils.ViewUtils
import com.brasanix.personal.R
import com.brasanix.personal.adapter.VipCenterShopDetailAdapter
import com.brasanix.personal.entry.VipCenterGiftData
import com.brasanix.tools.util.DensityUtils
import com.youth.banner.Banner
import kotlin.jvm.internal.Ref

class VipBannerAdapter(val activity: VipCenterActivity) : Banner.BannerAdapter {
    override fun bindView(view: View, index: Int) {
        // The modulo maps a repeating banner index back into the list; with three packs, index 4
        // becomes pack 1. An empty list makes this throw ArithmeticException.
        val position = Ref.IntRef().apply { element = index % activity.giftPackList.size }
        val bugData = activity.giftPackList[position.element]
        val recyclerView = view.findViewById<RecyclerView>(R.id.item_vip_center_banner_recycler)
        val tvInfo = view.findViewById<TextView>(R.id.item_vip_center_banner_shop_info)
        val tvPrice = view.findViewById<TextView>(R.id.item_vip_center_banner_shop_price)
        val tvPriceSave = view.findViewById<TextView>(R.id.item_vip_center_banner_shop_price_save)
        view.findViewById<View>(R.id.roomView)
        val manager = VirtualLayoutManager(activity)
        manager.orientation = VirtualLayoutManager.HORIZONTAL
        recyclerView.layoutManager = manager
        val helper = LinearLayoutHelper()
        // Gap between products: 8dp converted to pixels for this device.
        helper.setDividerHeight(DensityUtils.dp2px(activity, 8f))
        val adapter = VipCenterShopDetailAdapter(activity, helper, bugData.list as ArrayList<VipCenterGiftData.ResultBean.GiftPackerListBean.ListBean>, R.layout.item_vip_shop_detail, false)
        val adapters = DelegateAdapter(manager)
        adapter.shopClickListener = ShopDetailCallback(this, position)
        adapters.addAdapter(adapter)
        recyclerView.adapter = adapters
        tvInfo.text = bugData.packageName
        ViewUtils.setPrice(tvPrice, bugData.packagePrice.toString(), 12)
        tvPriceSave.text = "省" + bugData.saveMoney + "元"
    }
}
