package com.brasanix.circle.adapter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.fensato.www.utils.startTmProduct

/**
 * A linked good in the banner: type "0" opens the in-app product page, any other type the
 * external product with its coupon.
 */
class BannerGoodClickListener(private val adapter: BannerGoodAdapter, private val holder: BannerGoodAdapter.ViewHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        val item = adapter.goods[adapter.getRealPosition(holder.adapterPosition)]
        if (item.type == "0") {
            ARouter.getInstance().build("/mall/shop/product/details")
                .withSerializable("proId", item.code)
                .navigation(v.context)
        } else {
            v.context.startTmProduct(item.code, item.couponAmount, item.couponStartTime,
                item.couponEndTime, item.couponShareUrl, item.tkRate, item.tbkRelationId)
        }
    }
}
