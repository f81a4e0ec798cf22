package com.brasanix.zimeihui.activity.collage;

import android.view.View;

import com.fensato.www.utils.activity.launch.ActivityLauncher;
import com.brasanix.zimeihui.helper.CommonUtils;
import com.brasanix.zimeihui.entity.collage.CollageInfoData;
import com.zallalin.shop.bean.ProduceBean;

class GoodsBuyClickListener implements View.OnClickListener {
    final CollagePaySuccessActivity activity;
    final CollageInfoData.ResultBean.PDinfoBean.GroupDetailBean goodsBean;

    GoodsBuyClickListener(CollagePaySuccessActivity activity, CollageInfoData.ResultBean.PDinfoBean.GroupDetailBean goodsBean) {
        this.activity = activity;
        this.goodsBean = goodsBean;
    }

    @Override
    public void onClick(View v) {
        ProduceBean produceBean = new ProduceBean();
        produceBean.setProductName(goodsBean.getGoodsName());
        produceBean.setProductDesc(goodsBean.getSellingPointsDesc());
        produceBean.setImg(goodsBean.getImgUrl());
        produceBean.setVirtualGoodsCode(goodsBean.getVirtualGoodsCode());
        produceBean.setLimitActorNum(goodsBean.getLimitActorNum());
        produceBean.setActivityPrice(goodsBean.getActivityPrice());
        produceBean.setOldPrice(goodsBean.getOldPrice());
        produceBean.setActivityId(goodsBean.getActivityId());
        produceBean.setId(goodsBean.getGoodsCode());

        String virtualgoodsID = produceBean.getVirtualGoodsCode();
        String grouponGoodsVirtualId = produceBean.getId();
        String activityId = produceBean.getActivityId() + "";
        String activityPrice = CommonUtils.formatNumber(produceBean.getActivityPrice());

        ActivityLauncher.launch(activity, CollageGoodDetailsActivity.class, false, false,produceBean,
                "virtualgoodsID", virtualgoodsID, "grouponGoodsVirtualId", grouponGoodsVirtualId, "activityId", activityId, "activityPrice", activityPrice);
    }
}
