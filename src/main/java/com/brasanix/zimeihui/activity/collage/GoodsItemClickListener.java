package com.brasanix.zimeihui.activity.collage;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zallalin.shop.bean.ProduceBean;

class GoodsItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final CollagePaySuccessActivity activity;

    GoodsItemClickListener(CollagePaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProduceBean data = activity.productList.get(position);
        activity.launchActivityWithExtras(CollageGoodDetailsActivity.class, false, false,
                "virtualgoodsID", data.getVirtualGoodsCode(),
                "activityId", data.getActivityId() + "",
                "grouponGoodsVirtualId", data.getId(),
                "activityPrice", data.getActivityPrice());
    }
}
