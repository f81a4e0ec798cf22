package com.brasanix.zimeihui.activity.collage;

import com.alibaba.fastjson.JSONObject;
import com.brasanix.zimeihui.api.CallbackBase;
import com.brasanix.zimeihui.dialog.DaysLeftDialog;
import com.tencent.qcloud.tim.uikit.R;

class CouponResultCallback extends CallbackBase<JSONObject> {
    final CollagePaySuccessActivity activity;

    CouponResultCallback(CollagePaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject result) {

        JSONObject resultData = result.getJSONObject("result");
        if(resultData.getString("isSendCoupon").equals("")){
            new DaysLeftDialog(activity, R.style.ActionSheetDialogStyle, new NewListItemClickListener(this),
                    resultData.getIntValue("expireDays")).show();
        }
            }


}
