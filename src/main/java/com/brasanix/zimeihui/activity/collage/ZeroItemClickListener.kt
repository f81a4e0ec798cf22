/*
 * Handles a tap on a zero-price card: it opens ProductDetailsActivity with that item's
 * zeroVirtualGoodsCode, its zeroCode and isZero "1". The item is read from the activity's zeroList
 * at the clicked position.
 */
package com.brasanix.zimeihui.activity.collage

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fensato.www.utils.activity.launch.ActivityLauncher
import com.zallalin.shop.activity.ProductDetailsActivity

internal class ZeroItemClickListener(private val activity: CollageNewListActivity) :
    BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        ActivityLauncher.launch(activity, ProductDetailsActivity::class.java,
            false, true,
            "", activity.zeroList[position].zeroVirtualGoodsCode, "zeroCode",
            activity.zeroList[position].zeroCode, "isZero", "1"
        )
    }
}
