/*
 * Receives WeChat Pay results: onCreate and onNewIntent hand each incoming intent to an IWXAPI,
 * which calls back onResp. For pay responses the extData text is split into a type and an order
 * id. The error code then picks a toast and an EventMessage code posted on the default EventBus,
 * and the activity finishes.
 */
package com.brasanix.zimeihui.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.live.R;
import com.fensato.www.eventbus.EventMessage;
import com.brasanix.tools.log.Logger;
import com.brasanix.tools.util.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.handleIntent(this.getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.info("onNewIntent==");
        // Replaces the stored intent so later getIntent calls see the newest one; api was created
        // in onCreate, which runs before this.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {

        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            int code = resp.errCode;

            PayResp payResp = ((PayResp) resp);
            String extData = payResp.extData;
            String payOrderId = "";
            String type = "";
            // extData carries "type" or "type,orderId": for example "order,123" gives type "order"
            // and payOrderId "123", while "recharge" gives type "recharge" and an empty
            // payOrderId. Parts after the second comma are ignored.
            if (!extData.contains(",")){
                type = extData;
            }else {
                type = extData.split(",")[0];
                payOrderId = extData.split(",")[1];
            }
            Logger.info("wx code ==" + code);
            // 0 is success, -2 user cancellation, -1 failure; any other code goes to the default
            // branch, which sits before the -2 and -1 cases but still only catches unlisted codes.
            switch (code) {
                case 0:
                    ToastUtils.showToast(getString(R.string.pay_for_success));
                    // On success an order posts code 1, a recharge posts 9, and any other type
                    // posts 9 with the order id.
                    if ("order".equals(type)) {
                        //发送刷新事件
                        EventBus.getDefault().post(new EventMessage(1));
                    } else if ("recharge".equals(type)) {
                        EventBus.getDefault().post(new EventMessage(9));
                    } else {
                        EventBus.getDefault().post(new EventMessage(9, payOrderId));
                    }
                    finish();
                    break;
                default:
                    ToastUtils.showToast(getString(R.string.pay_for_failure));
                    // Order results post 5, recharge posts 10, other types post 10 with the order
                    // id; the -2 branch uses the same mapping with a different toast.
                    if ("order".equals(type)) {
                        EventBus.getDefault().post(new EventMessage(5));
                    } else if ("recharge".equals(type)) {
                        EventBus.getDefault().post(new EventMessage(10));
                    } else {
                        EventBus.getDefault().post(new EventMessage(10, payOrderId));
                    }
                    finish();
                    break;
                case -2:  //用户取消
                    ToastUtils.showToast(getString(R.string.for_cancellation));
                    if ("order".equals(type)) {
                        EventBus.getDefault().post(new EventMessage(5));
                    } else if ("recharge".equals(type)) {
                        EventBus.getDefault().post(new EventMessage(10));
                    }else {
                        EventBus.getDefault().post(new EventMessage(10, payOrderId));
                    }
                    finish();
                    break;
                case -1:
                    ToastUtils.showToast(getString(R.string.pay_for_failure));
                    // -1 posts 5 whatever the type was.
                    EventBus.getDefault().post(new EventMessage(5));
                    finish();
                    break;

            }

        }
    }
}
