/*
 * Opens a product from the brand search list: an item with isTb set goes through
 * ViewUtils.startTmProduct with its coupon data, and any other item is routed to the product
 * details page by its virtualGoodsCode.
 */
package com.zallalin.shop.activity

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.utils.ViewUtils
import com.brasanix.shop.bean.ZallalinTbkGood

/**
 * 实现 OnItemClickListener
 * 品牌搜索列表item点击监听器
 */
class SearchBrandItemClickListener constructor(private val activity: SearchBrandActivity) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View, position: Int) {
        // The item is read from the activity's adapter rather than from the adapter argument. The
        // !! throws if mAdapter or the item is null, and the cast throws if the item is not a
        // ZallalinTbkGood.
        val bean = (activity.mAdapter?.getItem(position) as ZallalinTbkGood?)!!
        if (bean.isTb) {
            val numIid = bean.numIid ?: ""
            val amount = bean.couponAmount ?: ""
            val cs = bean.couponStartTime ?: ""
            val ce = bean.couponEndTime ?: ""
            // The coupon click URL takes precedence over the plain click URL, and if both are null
            // an empty string is passed, as with the other fields above.
            val url = bean.couponClickUrl ?: bean.clickUrl ?: ""
            ViewUtils.startTmProduct(activity, numIid, amount, cs, ce, url, bean.tkRate)
        } else {
            //!tb
            ARouter.getInstance()
                .build("/mall/shop/product/details")
                .withString("proId", bean.virtualGoodsCode)
                .navigation(activity)
        }
    }
}
