/*
 * Finishes a refund request. On success it closes the loading dialog, shows the success toast,
 * posts an event with code 6 on the default EventBus and closes the form. On error the base
 * handling runs and the dialog closes, leaving the form open for another try.
 */
package com.brasanix.zimeihui.activity.shop;

import com.alibaba.fastjson.JSONObject;
import com.android.live.R;
import com.brasanix.tools.util.ToastUtils;
import com.brasanix.zimeihui.api.CallbackBase;
import com.fensato.www.eventbus.EventMessage;

import org.greenrobot.eventbus.EventBus;

/** The refund is asked: the order details reload (status 6) and this form closes. */
class ApplyRefundCallback extends CallbackBase<JSONObject> {
    final ApplyRefundActivity activity;

    ApplyRefundCallback(ApplyRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject result) {
        // The null check keeps this from failing when no loading dialog is set.
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        ToastUtils.showToast(activity.getString(R.string.apply_refund_success));
        EventBus.getDefault().post(new EventMessage(6));
        activity.finish();
    }

    @Override
    public void handleError(Throwable e) {
        super.handleError(e);
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
    }
}
