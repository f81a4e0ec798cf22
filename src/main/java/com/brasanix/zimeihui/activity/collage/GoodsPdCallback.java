package com.brasanix.zimeihui.activity.collage;

import com.brasanix.tools.log.Logger;
import com.brasanix.zimeihui.api.CallbackBase;
import com.brasanix.zimeihui.entity.collage.CollageGoodPD;

class GoodsPdCallback extends CallbackBase<CollageGoodPD> {
    final CollageGoodDetailsActivity activity;

    GoodsPdCallback(CollageGoodDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CollageGoodPD result) {
        Logger.info("result.getResult====" + result.getResult());

        if (result.getResult() != null && result.getResult().getGoodlist() != null) {


            if (result.getResult().getGoodlist().size() == 1 && result.getResult().getGoodlist().get(0).getIslimitOne()==1) {
                String goodcode = result.getResult().getGoodlist().get(0).getGoodsCode();
                String num = "1";
                double price = result.getResult().getGoodlist().get(0).getActivityPrice();


                String goodinfo= activity.buildGoodsInfo(goodcode, num, price);
                activity.goodsCode=result.getResult().getGoodlist().get(0).getId()+"";

                activity.requestAddress(goodinfo);
            } else {
                activity.showBottomPopup();
                if (activity.bottomPopup.isShowing()) {
                    activity.bottomPopup.setData(result, activity.bottomPopup.getSelectedPosition());

                }

                activity.bottomPopup.setListener(new PopupCompleteCallback(this));
            }
        }
    }

    @Override
    public void handleError(Throwable error) {
        super.handleError(error);
        if (activity.bottomPopup != null && activity.bottomPopup.isShowing()) {
            activity.bottomPopup.dismissWithAnimation();
        }
        activity.isJoining = false;
    }
}
