/*
 * Sets a first payment password from the pay settings page. A five-digit entry is refused with a
 * toast and writes nothing to the user record, while a six-digit entry finishes the page, stores
 * payPassword in StandInServer's users record and marks IS_SET_PW in AppPrefs.
 */
package com.brasanix.personal.activity;

import com.brasanix.personal.Me;
import com.brasanix.personal.R;
import com.brasanix.tools.prefs.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PWSettingActivityTest {

    @Test
    public void aFirstPaymentPasswordIsSetAndAShortOneRefused() {
        Me.login("10001");
        PaySettingActivity settings = Robolectric.buildActivity(PaySettingActivity.class).setup().get();
        settings.findViewById(R.id.setting_password_layout).performClick();
        PWSettingActivity page = Me.<PWSettingActivity>next(settings).get();

        Me.type(page.findViewById(R.id.pw_et), "13579");
        page.findViewById(R.id.tv_sure).performClick();
        assertEquals("支付密码必须是6位", ShadowToast.getTextOfLatestToast());
        // The refused attempt must leave the users record without payPassword, so the length check
        // has to stop it before anything is saved.
        assertFalse(StandInServer.store().find("users", "userId", "10001").has("payPassword"));

        Me.type(page.findViewById(R.id.pw_et), "135790");
        page.findViewById(R.id.tv_sure).performClick();
        // The save is awaited through the page finishing before the store and the preference are
        // checked.
        waitFor(page::isFinishing);
        assertTrue(StandInServer.store().find("users", "userId", "10001").has("payPassword"));
        assertTrue(AppPrefs.isMarked("IS_SET_PW"));
    }
}
