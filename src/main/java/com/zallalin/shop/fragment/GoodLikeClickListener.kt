/*
 * Opens the WeChat mini program for a liked product on the home item page, but only for taps on
 * good_item_layout; other view ids are ignored.
 */
package com.zallalin.shop.fragment

import android.view.View
import com.fensato.www.listener.ItemClickListener
import com.zallalin.shop.R

class GoodLikeClickListener(val fragment: HomeItemFragment): ItemClickListener {

    override fun onItemClick(view: View, position: Int) {
        if (view.id == R.id.good_item_layout) {
            var virtualGoodsCode = fragment.goods[position].virtualGoodsCode
            fragment.launchMiniProgram(virtualGoodsCode)
        }
    }
}
