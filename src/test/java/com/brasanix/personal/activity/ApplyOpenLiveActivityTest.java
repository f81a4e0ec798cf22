/*
 * Walks logged-in user 10015 from the live application screen through name authentication. Me.next
 * builds the screen that the apply click started, and the name and ID card are filled in and
 * submitted. The test then waits for the success screen and checks the user's isAnchor flag in the
 * StandInServer store.
 */
package com.brasanix.personal.activity;

import android.widget.EditText;

import com.brasanix.personal.Me;
import com.brasanix.personal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApplyOpenLiveActivityTest {

    /** Apply -> name authentication -> the success page; the stand-in then holds the user as an anchor. */
    @Test
    public void anAuthenticatedApplicantOpensLive() {
        Me.login("10015");
        ApplyOpenLiveActivity apply = Robolectric.buildActivity(ApplyOpenLiveActivity.class).setup().get();
        apply.findViewById(R.id.tv_open).performClick();
        // Me.next takes the intent the apply screen started and builds that activity; the type
        // argument fixes the cast.
        NameAuthenticationActivity auth = Me.<NameAuthenticationActivity>next(apply).get();
        ((EditText) auth.findViewById(R.id.et_name)).setText("王晴");
        ((EditText) auth.findViewById(R.id.et_id_card)).setText("110101199003071234");
        auth.findViewById(R.id.tv_submit).performClick();

        // The submit result arrives asynchronously; peeking leaves the intent in place so the next
        // line can take it.
        waitFor(() -> shadowOf(auth).peekNextStartedActivity() != null);
        assertEquals(ApplySuccessActivity.class.getName(), shadowOf(auth).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", StandInServer.store().find("users", "userId", "10015").get("isAnchor").getAsString());
    }
}
