/*
 * Forwards a product tap in a banner page's list to requestUpgrade on the VIP center activity,
 * using the pack index held in the IntRef set by the banner adapter.
 */
package com.brasanix.personal.activity

import com.brasanix.personal.adapter.VipCenterShopDetailAdapter
import kotlin.jvm.internal.Ref

class ShopDetailCallback(private val mainAdapter: VipBannerAdapter, private val position:Ref.IntRef) : VipCenterShopDetailAdapter.OnShopClickListener{

    override fun onClick() {
        //点击商品去升级
        mainAdapter.activity.requestUpgrade(position.element)
    }
}
