/*
 * Opens the WeChat mini program for a hot-sale product when either the item layout or its buy
 * button is tapped, using the item's virtualGoodsCode.
 */
package com.zallalin.shop.fragment

import android.view.View
import com.fensato.www.listener.ItemClickListener
import com.zallalin.shop.R

class HotGoodsClickListener(val hotFragment: ShopHotFragment) : ItemClickListener {
    override fun onItemClick(view: View, position: Int) {

        if (view.id == R.id.good_hot_layout || view.id == R.id.tv_buy ) {
            var virtualGoodsCode = hotFragment.hotSaleGoods[position].virtualGoodsCode
            hotFragment.launchMiniProgram(virtualGoodsCode)
        }
    }
}
