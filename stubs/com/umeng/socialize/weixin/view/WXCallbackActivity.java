/* Stand-in for the Umeng share SDK's WeChat entry page (the share SDK is not served). WeChat opens
   it with its answer; the served WeChat SDK reads that answer from the intent and hands it to
   onReq or onResp, and the page closes. No share or sign-in of this stand-in waits on WeChat, so
   by default an answer ends there. */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXCallbackActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
    }

    private void handle(Intent intent) {
        WXAPIFactory.createWXAPI(this, null, false).handleIntent(intent, this);
        finish();
    }
}
