/*
 * Feeds WXPayEntryActivity a cancelled WeChat payment answer and checks how it handles it. The
 * test class subscribes itself to the default EventBus around each test and collects every
 * EventMessage posted. The intent is built as the WeChat app would send it, with the PayResp
 * written into the extras next to the message fields the SDK reads. A user cancel with extData
 * order,P1001 must finish the page, toast 已取消支付 and post exactly one event with status 5.
 */
package com.brasanix.zimeihui.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.fensato.www.eventbus.EventMessage;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
    /**
     * Filled by onEventMessage on the posting thread, so an event the activity posts during setup
     * is already here when the asserts run.
     */
    private final List<EventMessage> events = new ArrayList<>();

    @Subscribe
    public void onEventMessage(EventMessage message) {
        events.add(message);
    }

    @Before
    public void register() {
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        // Unregistering after each test keeps this instance from collecting events posted by later
        // tests.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void cancelledOrderPaymentIsHandedOnAsUnpaid() {
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.extData = "order,P1001";
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(resp)).setup().get();

        assertTrue(activity.isFinishing());
        assertEquals("已取消支付", ShadowToast.getTextOfLatestToast());
        assertEquals(1, events.size());
        assertEquals(5, events.get(0).getStatus());
    }

    /** The intent WeChat opens the page with: the answer, and the message's checksum. */
    private static Intent fromWeChat(PayResp resp) {
        Bundle bundle = new Bundle();
        // toBundle writes the answer's fields, errCode and extData among them, into the extras the
        // activity is started with.
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        int sdkVersion = 0x27000D00;
        // The checksum is computed over the same content, sdkVersion and package passed in the
        // other extras, so all three must stay in step with it.
        return new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class)
                .putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_PAY_BY_WX)
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
    }
}
