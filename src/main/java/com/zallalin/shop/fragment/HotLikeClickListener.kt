/*
 * Opens the WeChat mini program for a product in the hot page's like list, only for taps on
 * good_item_layout, passing that item's virtualGoodsCode.
 */
package com.zallalin.shop.fragment

import android.view.View
import com.fensato.www.listener.ItemClickListener
import com.zallalin.shop.R

class HotLikeClickListener(val hotFragment: ShopHotFragment): ItemClickListener {

    override  fun onItemClick(view: View, position: Int) {
        if (view.id == R.id.good_item_layout) {
            var virtualGoodsCode = hotFragment.likeGoods[position].virtualGoodsCode
            hotFragment.launchMiniProgram(virtualGoodsCode)
        }
    }
}
