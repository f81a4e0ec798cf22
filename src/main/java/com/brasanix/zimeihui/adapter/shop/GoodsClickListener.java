/*
 * Click handler for one ShopGoodsData.result: a tap goes through ARouter to the product details
 * path, passing that good's virtual goods code under the key "proId" and navigating from the
 * tapped view's context.
 */
package com.brasanix.zimeihui.adapter.shop;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zallalin.shop.bean.ShopGoodsData;

/** A recommended good tapped: its details page. */
class GoodsClickListener implements View.OnClickListener {
    final NewShopGoodsAdapter adapter;
    final ShopGoodsData.result result;

    GoodsClickListener(NewShopGoodsAdapter adapter, ShopGoodsData.result result) {
        this.adapter = adapter;
        this.result = result;
    }

    @Override
    public void onClick(View view) {
        ARouter.getInstance().build("/mall/shop/product/details").withString("proId", result.getVirtualGoodsCode()).navigation(view.getContext());
    }
}
