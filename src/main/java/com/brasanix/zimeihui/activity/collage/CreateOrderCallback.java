package com.brasanix.zimeihui.activity.collage;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.brasanix.tools.log.Logger;
import com.brasanix.zimeihui.api.CallbackBase;
import com.zallalin.shop.bean.CreateOrderData;

class CreateOrderCallback extends CallbackBase<CreateOrderData> {
    final String goodsInfo;
    final CollageGoodDetailsActivity activity;


    CreateOrderCallback(CollageGoodDetailsActivity activity, String goodsInfo) {
        this.activity = activity;
        this.goodsInfo = goodsInfo;
    }

    @Override
    public void onSuccess(CreateOrderData result) {
        activity.isJoining = false;
        String orderInfo = JSON.toJSONString(result);
        Logger.info("", orderInfo);

        if (TextUtils.isEmpty(orderInfo)) {
            return;
        }

        ARouter.getInstance()
                .build("/mall/shop/create/order")
                .withString("goodsInfo", goodsInfo)
                .withString("buyWay", "1")
                .withString("orderInfo", orderInfo)
                .withString("activityId", activity.activityId)
                .withInt("isJoin", activity.collageMode)
                .withString("addressInfo", activity.savePath)
                .withString("groupId", activity.pendingGoodsInfo)
                .withString("grouponGoodsVirtualId", activity.grouponGoodsVirtualId)
                .withString("grouponGoodsItemId", activity.goodsCode)
                .withBoolean("is_main_process", activity.getIntent().getBooleanExtra("is_main_process", false))
                .navigation(activity);
    }

    @Override
    public void handleError(Throwable error) {
        super.handleError(error);
        activity.isJoining = false;
    }
}
