package com.zallalin.shop.fragment

import android.view.View
import com.fensato.www.listener.ItemClickListener
import com.zallalin.shop.R

/**
 * Reacts only to taps on the row layout; the position indexes fragment.goodsList directly, so the
 * two must stay in step.
 */
class GoodsItemClickListener(private val fragment: ShopSearchFragment) : ItemClickListener {
    override fun onItemClick(view: View, position: Int) {
        when (view.id) {
            R.id.good_item_layout -> {
                val data = fragment.goodsList[position]
                val shopGoodsCode = data.virtualGoodsCode
                fragment.launchMiniProgram(shopGoodsCode)
            }
        }
    }
}
