/*
 * Tests the settings page. Feedback text is refused until a type is chosen and is then stored in
 * feedbacks. Clearing the cache deletes a file written to the cache directory and resets the size
 * label to 0K. Confirming logout starts PhoneLoginActivity and finishes the page.
 */
package com.brasanix.personal.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.brasanix.login.activity.PhoneLoginActivity;
import com.brasanix.personal.Me;
import com.brasanix.personal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import server.StandInServer;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /** Settings -> feedback: a typed feedback of a picked type is kept; one with no type is not sent. */
    @Test
    public void feedbackFromTheSettingsIsKept() {
        Me.login("10001");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.jgRLfeedback).performClick();
        FeedbackActivity feedback = Me.<FeedbackActivity>next(settings).get();
        ((EditText) feedback.findViewById(R.id.et_content)).setText("签到页打不开");
        feedback.findViewById(R.id.tv_submit).performClick();
        // Text alone is not enough: without a type, submit shows a toast and nothing is stored.
        assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast());

        // The tap is repeated inside the wait in case the type list loads later; the wait ends
        // once an alert with at least one item is shown.
        waitFor(() -> {
            feedback.findViewById(R.id.tv_type).performClick();
            return ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().getListView().getCount() > 0;
        });
        // The first type is picked and submit is tried again, and the page finishing marks the
        // send.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        feedback.findViewById(R.id.tv_submit).performClick();
        waitFor(feedback::isFinishing);
        assertEquals("签到页打不开", StandInServer.store().find("feedbacks", "userId", "10001").get("content").getAsString());
    }

    /** The settings page: the cache, once clearing it is confirmed, is emptied and shown so; a confirmed logout opens the phone login and closes the settings. */
    @Test
    public void theCacheIsClearedAndTheUserLogsOut() throws IOException {
        Me.login("10001");
        // A 5120-byte file in the application's cache directory makes the size label show
        // something other than 0K when the page opens.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[5120]);
        }
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = settings.findViewById(R.id.jgTVshowcache);
        assertNotEquals("0K", size.getText().toString());
        settings.findViewById(R.id.layout_clearcache).performClick();
        // btnOk of the latest dialog confirms, and the deletion and the label are checked right
        // away with no wait.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        assertFalse(cached.exists());
        assertEquals("0K", size.getText().toString());

        settings.findViewById(R.id.tv_login_out).performClick();
        // Logout also needs btnOk; after it the phone login page must be the next started activity
        // and the settings page finishing.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        assertEquals(PhoneLoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }
}
