package com.brasanix.zimeihui.activity.collage;

import android.text.TextUtils;
import android.view.View;

import com.fensato.www.utils.activity.launch.ActivityLauncher;
import com.brasanix.tools.prefs.AppPrefs;
import com.brasanix.zimeihui.activity.shop.OrderDetailsActivity;
import com.brasanix.zimeihui.entity.collage.CollageInfoData;

class OrderClickListener implements View.OnClickListener {
    final CollagePaySuccessActivity activity;
    final CollageInfoData.ResultBean.PDinfoBean.GroupDetailBean goodsBean;

    OrderClickListener(CollagePaySuccessActivity activity, CollageInfoData.ResultBean.PDinfoBean.GroupDetailBean goodsBean) {
        this.activity = activity;
        this.goodsBean = goodsBean;
    }

    @Override
    public void onClick(View v) {
        String orderId = goodsBean.getOrderid();
        if (TextUtils.isEmpty(orderId)) {
            orderId = activity.orderId;
        }

        AppPrefs.putString3("order_id", orderId);
        ActivityLauncher.launch(activity, OrderDetailsActivity.class, false, true);
    }
}
