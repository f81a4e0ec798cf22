/*
 * Opens ProductDetailsActivity for the tapped goods item, passing its virtual goods code as proId;
 * the launch happens only when CommonUtils.isFastClick returns true.
 */
package com.brasanix.zimeihui.activity.shop;

import android.view.View;

import com.fensato.www.listener.ItemClickListener;
import com.fensato.www.utils.activity.launch.ActivityLauncher;
import com.brasanix.zimeihui.helper.CommonUtils;
import com.zallalin.shop.activity.ProductDetailsActivity;

class ProductClickListener implements ItemClickListener {
    final QueryGoodsByTypeActivity activity;

    ProductClickListener(QueryGoodsByTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int rootPosition) {
        if(CommonUtils.isFastClick()) {
            // rootPosition indexes goodsList directly, so it must match the adapter's item order.
            ActivityLauncher.launch(activity, ProductDetailsActivity.class, false, true, "proId", activity.goodsList.get(rootPosition).getVirtualGoodsCode());
        }
    }
}
