/*
 * Handles a click on a home category item. When the clicked view's tag is "100", it reads the
 * category at the fixed position from the adapter's goodsCategories, opens the goods-by-category
 * route with that category's id and name, and logs the category's icon id.
 */
package com.zallalin.shop.adapter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fensato.www.utils.analytics.EventLogger;

class HomeTypeClickListener implements View.OnClickListener {
    final ShopHomeTypeAdapter adapter;

    final int position;

    HomeTypeClickListener(ShopHomeTypeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String parmsType = (String) v.getTag();
        // Any other tag, including null, does nothing.
        if ("100".equals(parmsType)) {
            String category = adapter.goodsCategories.get(position).getAppDictParms();
            // appDictParms must be JSON object text; {"categoryId":"12"} yields "12".
            String id = ((JSONObject) JSON.parse(category)).getString("categoryId");
            String name = adapter.goodsCategories.get(position).getName();
            ARouter.getInstance()
                    .build("/shop/type/good")
                    .withString("categoryId", id)
                    .withString("name", name)
                    .navigation(adapter.context12);
            String idEvent = adapter.goodsCategories.get(position).getAppDictIconId();
            EventLogger.logEvent("firstpage_icon", "id", idEvent);
        }
    }
}
