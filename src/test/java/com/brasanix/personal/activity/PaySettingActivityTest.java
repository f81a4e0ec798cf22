/*
 * Exercises the pay settings page in three states. With a password already stored, changing it
 * goes through PWCheckActivity, and retrieving it goes through PhoneCheckActivity. With no
 * password set, retrieval is refused. paySettings prepares the first two states by writing an
 * encrypted password into the user's record and copying the phone and the IS_SET_PW mark into
 * AppPrefs, all before the activity is built.
 */
package com.brasanix.personal.activity;

import android.content.Intent;

import com.brasanix.personal.Me;
import com.brasanix.personal.R;
import com.brasanix.tools.PasswordEncryptor;
import com.brasanix.tools.prefs.AppPrefs;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PaySettingActivityTest {

    /** A user whose payment password is set opens the pay settings. */
    private static PaySettingActivity paySettings(String userId) {
        Me.login(userId);
        JsonObject user = StandInServer.store().find("users", "userId", userId);
        // The stored value is PasswordEncryptor's form of 246810; the tests then type 246810 as
        // the right old password and 111111 as a wrong one.
        user.addProperty("payPassword", PasswordEncryptor.encrypt("246810"));
        AppPrefs.putString("user_tel", user.get("phone").getAsString());
        // The mark and user_tel are in place before buildActivity, so the page is created already
        // in the password-set state.
        AppPrefs.setMarked("IS_SET_PW", true);
        return Robolectric.buildActivity(PaySettingActivity.class).setup().get();
    }

    /** Changing the password: the old one is checked first (a short or a wrong one refused), then a new one is asked for. */
    @Test
    public void theOldPasswordIsCheckedBeforeANewOne() {
        PaySettingActivity settings = paySettings("10013");
        settings.findViewById(R.id.setting_password_layout).performClick();
        PWCheckActivity check = Me.<PWCheckActivity>next(settings).get();

        // A four-digit entry is refused locally with the six-digit toast, before the
        // wrong-password case is tried.
        Me.type(check.findViewById(R.id.pw_et), "2468");
        check.findViewById(R.id.tv_sure).performClick();
        assertEquals("支付密码必须是6位", ShadowToast.getTextOfLatestToast());
        Me.type(check.findViewById(R.id.pw_et), "111111");
        check.findViewById(R.id.tv_sure).performClick();
        waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password must start nothing; peek leaves the queue as it is, so the later wait
        // still sees the start caused by the right password.
        assertNull(shadowOf(check).peekNextStartedActivity());

        Me.type(check.findViewById(R.id.pw_et), "246810");
        check.findViewById(R.id.tv_sure).performClick();
        // The start is awaited, then taken off the queue with getNextStartedActivity and checked
        // for PWSettingActivity in the set_new_payment_password mode.
        waitFor(() -> shadowOf(check).peekNextStartedActivity() != null);
        Intent next = shadowOf(check).getNextStartedActivity();
        assertEquals(PWSettingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("set_new_payment_password", next.getStringExtra("PW_TYPE"));
    }

    /** A forgotten password: a code goes to the user's phone after the captcha; a wrong code is refused, the right one leads on. */
    @Test
    public void aForgottenPasswordIsRegainedWithTheCodeSentToThePhone() {
        PaySettingActivity settings = paySettings("10014");
        settings.findViewById(R.id.retrieve_password_layout).performClick();
        PhoneCheckActivity check = Me.<PhoneCheckActivity>next(settings).get();
        // Tapping sure opens a dialog whose positive button (button1) sends the code; the smsCodes
        // record for the phone in the user's record marks it as sent.
        check.findViewById(R.id.tv_sure).performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        waitFor(() -> StandInServer.store().find("smsCodes", "phone", "13800000004") != null);
        String code = StandInServer.store().find("smsCodes", "phone", "13800000004").get("code").getAsString();

        // The wrong code is picked to differ from the real one: 111111 when the sent code happens
        // to be 000000, otherwise 000000.
        Me.type(check.findViewById(R.id.et_code), code.equals("000000") ? "111111" : "000000");
        // The code is checked as soon as it is typed, with no submit tap, and the toast is awaited
        // rather than read at once.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        Me.type(check.findViewById(R.id.et_code), code);
        waitFor(() -> shadowOf(check).peekNextStartedActivity() != null);
        Intent next = shadowOf(check).getNextStartedActivity();
        assertEquals("regain_payment_password", next.getStringExtra("PW_TYPE"));
        // The checked code travels on in the code extra together with the regain_payment_password
        // mode.
        assertEquals(code, next.getStringExtra("code"));
    }

    /** With no payment password yet, the forgotten password page is not opened. */
    @Test
    public void noPasswordToRegainBeforeOneIsSet() {
        // User 10015 skips paySettings, so no password is marked, and retrieval must stop at a
        // toast with no activity started.
        Me.login("10015");
        PaySettingActivity settings = Robolectric.buildActivity(PaySettingActivity.class).setup().get();
        settings.findViewById(R.id.retrieve_password_layout).performClick();
        assertEquals("还未设置支付密码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(settings).getNextStartedActivity());
    }
}
