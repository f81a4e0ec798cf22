/*
 * On a gift item click, the adapter's shopClickListener is always told first. The product details
 * route then opens only when adapter.startDetail is true.
 */
package com.brasanix.personal.adapter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.brasanix.personal.entry.VipCenterGiftData
import kotlin.jvm.internal.Ref

class VipCenterShopDetailClickListener(
    private val adapter: VipCenterShopDetailAdapter,
    private val giftRef: Ref.ObjectRef<VipCenterGiftData.ResultBean.GiftPackerListBean.ListBean>
) : View.OnClickListener {
    override fun onClick(it: View) {
        adapter.shopClickListener?.onClick()
        if (adapter.startDetail) {
            // giftRef.element is asserted non-null, so a null gift throws here. The goods code
            // goes as a Serializable "proId", and navigation starts from adapter.context.
            ARouter.getInstance().build("/mall/shop/product/details")
                .withSerializable("proId",giftRef.element!!.virtualGoodsCode)
                .navigation(adapter.context)
        }
    }
}
