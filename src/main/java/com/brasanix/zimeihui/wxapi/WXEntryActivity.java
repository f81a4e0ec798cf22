/*
 * Handles WeChat SDK callbacks for the app: requests are ignored, and when a mini-program launch
 * returns, its extMsg text is logged, parsed as JSON into a WxMiniOrderBean, the app's main route
 * is opened, and the parsed bean is posted on the default EventBus.
 */
package com.brasanix.zimeihui.wxapi;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.miteria.common.utils.LogUtils;
import com.brasanix.zimeihui.entity.WxMiniOrderBean;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) baseResp;
            String extraData = launchMiniProResp.extMsg;
            LogUtils.debugWithTag("DaLongWx", "回调内容为" + extraData);
            WxMiniOrderBean bean = JSON.parseObject(extraData, WxMiniOrderBean.class);
            // Navigation to the main route happens whether or not parsing produced a bean; the
            // bean is posted only when it is non-null.
            ARouter.getInstance().build("/app/main").navigation(this);
            if (bean != null) {
                EventBus.getDefault().post(bean);
            }
        }
    }
}
