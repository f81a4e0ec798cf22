/*
 * Handles taps on a row's child views in MyCollageItemFragment's list: both handled ids store the
 * row's sale order id under the "order_id" preference and open a screen, the pay-success screen
 * with extra type "2" for the button and order details for the tag; any other id is ignored.
 */
package com.brasanix.zimeihui.fragment.collage;

import android.view.View;

import com.android.live.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensato.www.utils.activity.launch.ActivityLauncher;
import com.brasanix.tools.prefs.AppPrefs;
import com.brasanix.zimeihui.activity.collage.CollagePaySuccessActivity;
import com.brasanix.zimeihui.activity.shop.OrderDetailsActivity;

class MyCollageItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    MyCollageItemClickListener(MyCollageItemFragment fragment) {
        this.fragment = fragment;
    }

    final MyCollageItemFragment fragment;


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.button:
                // The launch call carries no order id, so the id is written to the preference
                // first.
                AppPrefs.putString3("order_id", fragment.items.get(position).getSaleOrderId());
                ActivityLauncher.launchActivity(fragment.getActivity(), CollagePaySuccessActivity.class, false, true, "type", "2");

                break;
            case R.id.sale_tag:
                AppPrefs.putString3("order_id", fragment.items.get(position).getSaleOrderId());
                ActivityLauncher.launchActivity(fragment.getActivity(), OrderDetailsActivity.class, false, true);
                break;
        }
    }
}
