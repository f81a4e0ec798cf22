/*
 * Tests WeChat-related pages against StandInServer's store: the account list under the settings,
 * binding a new account with an SMS code, the customer service contact page, and uploading a card
 * picked in WeChatActivity. Binding receives its account data as a SerializableMap inside a
 * Bundle, and the phone comes from the user_tel preference. The test sets both directly.
 */
package com.brasanix.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brasanix.album.PickerActivity;
import com.brasanix.personal.Me;
import com.brasanix.personal.R;
import com.brasanix.personal.entry.SerializableMap;
import com.brasanix.tools.prefs.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import server.StandInServer;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WeChatActivityTest {

    /** Settings -> the WeChat accounts; a new account is bound with the code sent to the phone, and a bad phone gets no voice call. */
    @Test
    public void theAccountsAreListedAndANewOneIsBoundWithTheCode() {
        Me.login("10001");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.account_security_Layout).performClick();
        WXAuthorizationListActivity list = Me.<WXAuthorizationListActivity>next(settings).get();
        // resultList is read straight from the page, and user 10001 must have two accounts listed.
        waitFor(() -> list.resultList.size() == 2);

        Me.login("10012");
        // Binding continues as user 10012; a seven-digit user_tel gets the voice tap refused with
        // the please_input_correct_phone toast.
        AppPrefs.putString("user_tel", "1380000");
        Map<String, String> wechat = new HashMap<>();
        wechat.put("openid", "o-new-10012");
        wechat.put("unionid", "u-10012");
        wechat.put("name", "阿杰的微信");
        SerializableMap map = new SerializableMap();
        map.setMap(wechat);
        Bundle bundle = new Bundle();
        // The map goes into the Bundle under the key map, and the Bundle goes into the intent
        // under the key bundle.
        bundle.putSerializable("map", map);
        BindWeChatActivity bind = Robolectric.buildActivity(BindWeChatActivity.class,
                new Intent().putExtra("bundle", bundle)).setup().get();
        bind.findViewById(R.id.tv_voice).performClick();
        assertEquals(bind.getString(R.string.please_input_correct_phone), ShadowToast.getTextOfLatestToast());

        AppPrefs.putString("user_tel", "13800000002");
        bind.findViewById(R.id.tv_submit).performClick();
        // With a valid phone, submitting with no code is refused first.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        bind.findViewById(R.id.tv_send_code).performClick();
        // Sending the code shows a dialog whose positive button (button1) starts the request, and
        // the smsCodes record for the phone marks it done.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        waitFor(() -> StandInServer.store().find("smsCodes", "phone", "13800000002") != null);
        // Sending the code alone binds nothing.
        assertNull(StandInServer.store().find("wechatAccounts", "openId", "o-new-10012"));
        ((EditText) bind.findViewById(R.id.et_code)).setText(StandInServer.store().find("smsCodes", "phone", "13800000002").get("code").getAsString());
        // The code is copied from the store into the field, and submit then binds o-new-10012 to
        // 10012 and finishes the page.
        bind.findViewById(R.id.tv_submit).performClick();
        waitFor(bind::isFinishing);
        assertEquals("10012", StandInServer.store().find("wechatAccounts", "openId", "o-new-10012").get("userId").getAsString());
    }

    /** The customer service page shows the WeChat contact the stand-in holds. */
    @Test
    public void theServiceContactIsShown() {
        Me.login("10001");
        BindWxKefuActivity page = Robolectric.buildActivity(BindWxKefuActivity.class).setup().get();
        TextView number = page.findViewById(R.id.tvRWxCode);
        // The contact is awaited through the number line, and the name is checked after it.
        waitFor(() -> number.getText().toString().equals("微信号：kefu_001"));
        assertEquals("客服小蜜", ((TextView) page.findViewById(R.id.tvRWxName)).getText().toString());
    }

    /** Personal info -> the WeChat card: the image the picker answers with is uploaded and saved as the user's card. */
    @Test
    public void aPickedCardIsUploadedAndSaved() throws IOException {
        Me.login("10013");
        Me.loginToMessaging();
        try {
            PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
            waitFor(() -> info.getUserInfo() != null);
            info.findViewById(R.id.layout_wechat_card).performClick();
            WeChatActivity card = Me.<WeChatActivity>next(info).get();
            // Storage is granted before the tap, so the photo choice opens the picker instead of a
            // permission request.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
            card.findViewById(R.id.tv_submit).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.choosePhoto).performClick();
            ShadowActivity.IntentForResult pick = shadowOf(card).getNextStartedActivityForResult();
            assertEquals(PickerActivity.class.getName(), pick.intent.getComponent().getClassName());

            // The picker's answer is handled with no crop step; cardUpdated is awaited before
            // cardUrl is compared with the stored wxCard.
            shadowOf(card).receiveResult(pick.intent, PickerActivity.RESULT_PICTURES, Me.picked(Me.picture(new File(card.getCacheDir(), "wx_card.png"))));
            waitFor(() -> card.cardUpdated);
            assertEquals(card.cardUrl, StandInServer.store().find("users", "userId", "10013").get("wxCard").getAsString());
            assertTrue(card.cardUrl.startsWith("http://images.example/images/"));
            // After the upload the card view is visible and tv_no_card is gone.
            assertEquals(View.VISIBLE, card.findViewById(R.id.card_ll).getVisibility());
            assertEquals(View.GONE, card.findViewById(R.id.tv_no_card).getVisibility());
        } finally {
            Me.logoutOfMessaging();
        }
    }
}
