/*
 * Tests the daily sign-in. The page is reached through the /center/sign ARouter path. A first tap
 * adds one signs record and raises the user's points, and a second tap on the same day shows a
 * toast and adds nothing.
 */
package com.brasanix.personal.activity;

import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brasanix.personal.Me;
import com.brasanix.personal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    @Test
    public void aSignInEarnsPointsOnceADay() {
        Me.login("10012");
        int points = StandInServer.store().find("users", "userId", "10012").get("points").getAsInt();
        // Navigating on the application only records the intent, and that intent is then used to
        // build SignInActivity with its extras.
        ARouter.getInstance().build("/center/sign").navigation(RuntimeEnvironment.getApplication());
        SignInActivity page = Robolectric.buildActivity(SignInActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        TextView sign = page.findViewById(R.id.tv_signin_type);
        // Taps wait until the button shows its text.
        waitFor(() -> sign.getText().length() > 0);

        sign.performClick();
        waitFor(() -> sign.getText().toString().startsWith("已签到，明日可得"));
        assertEquals(1, StandInServer.store().findAll("signs", "userId", "10012").size());
        // Points are compared only as greater than the value read before the sign, not by an exact
        // amount.
        assertEquals(true, StandInServer.store().find("users", "userId", "10012").get("points").getAsInt() > points);

        // The second tap is refused at once with a toast, and the signs count stays at 1.
        sign.performClick();
        assertEquals("今天已签到，明天再来吧！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, StandInServer.store().findAll("signs", "userId", "10012").size());
    }
}
