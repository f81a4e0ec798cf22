package com.brasanix.login.activity;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;

import com.brasanix.login.R;
import com.brasanix.tools.prefs.AppPrefs;
import com.fensato.www.eventbus.LoginMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhoneLoginActivityTest {

    /**
     * Collects each LoginMessage posted while this instance is registered on the default EventBus;
     * only the first test registers it, so the list stays empty in the others.
     */
    public final List<LoginMessage> logins = new ArrayList<>();

    @Subscribe
    public void onLogin(LoginMessage message) {
        logins.add(message);
    }

    private PhoneLoginActivity page;

    /** Opens the login page by its route, as the main screen does for a logged-out user. */
    private static PhoneLoginActivity openLogin() {
        // Navigation only records a start on the shadow application. The recorded intent, with any
        // extras the route adds, is then handed to buildActivity, so the page opens as the route
        // would open it.
        ARouter.getInstance().build("/login/phone").navigation(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(PhoneLoginActivity.class, intent).setup().get();
    }

    /** Types the phone, passes the captcha and returns the code the stand-in sent. */
    private String requestCode(String phone) {
        // Each call builds a new page and replaces the field, so views found on an earlier page no
        // longer belong to the page in use.
        page = openLogin();
        ((EditText) page.findViewById(R.id.et_phone_num)).setText(phone);
        page.findViewById(R.id.login_tv_get_code).performClick();
        // button1 is the positive button of the dialog that the get-code click showed.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        // The code arrives asynchronously, so the smsCodes record for this phone is polled before
        // its code field is read; an immediate read could find null.
        waitFor(() -> StandInServer.store().find("smsCodes", "phone", phone) != null);
        return StandInServer.store().find("smsCodes", "phone", phone).get("code").getAsString();
    }

    /** A tap as a person makes it: the page drops a second tap within half a second. */
    private void tap(int id) throws InterruptedException {
        // 600 ms is longer than the half-second window, so the click is not dropped as a second
        // tap.
        Thread.sleep(600);
        page.findViewById(id).performClick();
    }

    @Test
    public void codeFromTheServerLogsInANewUserWhoThenPicksLabels() throws InterruptedException {
        // Registered before the request so that a LoginMessage posted during login is caught, and
        // unregistered before the asserts so that nothing later adds to the list.
        EventBus.getDefault().register(this);
        String code = requestCode("13912345678");
        ((EditText) page.findViewById(R.id.et_code)).setText(code);
        tap(R.id.login_tv_login);
        waitFor(page::isFinishing);
        EventBus.getDefault().unregister(this);

        String userId = AppPrefs.getString("userID");
        // The userID pref must equal the id the store holds for this phone, and the token pref
        // must equal that user's simt_token.
        assertEquals(StandInServer.store().find("users", "phone", "13912345678").get("userId").getAsString(), userId);
        assertEquals(StandInServer.store().find("users", "userId", userId).get("simt_token").getAsString(), AppPrefs.getString("token"));
        assertEquals("13912345678", AppPrefs.getString("user_tel"));
        assertTrue(AppPrefs.isLogin());
        // Exactly one LoginMessage is expected; a second post would make this count 2.
        assertEquals(1, logins.size());
        assertEquals(SelectLabelActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aUserWithSavedLabelsIsNotAskedForLabelsAgain() throws InterruptedException {
        // The test expects this phone to belong to a user with labels already saved, so finishing
        // the page starts no further screen.
        String code = requestCode("13800000001");
        ((EditText) page.findViewById(R.id.et_code)).setText(code);
        tap(R.id.login_tv_login);
        waitFor(page::isFinishing);
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void buttonsWaitForFullPhoneAndCodeAndAWrongCodeShowsTheServersMessage() throws InterruptedException {
        page = openLogin();
        EditText phone = page.findViewById(R.id.et_phone_num);
        EditText code = page.findViewById(R.id.et_code);
        // Seven digits is short of a full phone number, so get-code stays disabled; even a
        // six-digit code then leaves login disabled.
        phone.setText("1391234");
        assertFalse(page.findViewById(R.id.login_tv_get_code).isEnabled());
        code.setText("123456");
        assertFalse(page.findViewById(R.id.login_tv_login).isEnabled());

        // requestCode opens a fresh page, so the code field found above belongs to the old page
        // and is looked up again.
        String sent = requestCode("13987654321");
        assertTrue(page.findViewById(R.id.login_tv_get_code).isEnabled());
        code = page.findViewById(R.id.et_code);
        // Five digits keeps login disabled; the six-digit code typed next enables it.
        code.setText("12345");
        assertFalse(page.findViewById(R.id.login_tv_login).isEnabled());
        // Picks a six-digit code that differs from the one sent: for example, if "000000" was
        // sent, "111111" is typed. The login attempt therefore always uses a wrong code.
        code.setText(sent.equals("000000") ? "111111" : "000000");
        assertTrue(page.findViewById(R.id.login_tv_login).isEnabled());

        tap(R.id.login_tv_login);
        // The toast carries the server's message for a wrong code; afterwards no login is recorded
        // and the page stays open.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AppPrefs.isLogin());
        assertFalse(page.isFinishing());
    }
}
