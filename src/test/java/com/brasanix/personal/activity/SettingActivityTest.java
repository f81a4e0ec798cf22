package com.brasanix.personal.activity;

import android.app.AlertDialog;
import android.widget.EditText;

import com.brasanix.personal.Me;
import com.brasanix.personal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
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
        assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast());

        waitFor(() -> {
            feedback.findViewById(R.id.tv_type).performClick();
            return ShadowAlertDialog.getLatestAlertDialog() != null && ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getListView().getCount() > 0;
        });
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        feedback.findViewById(R.id.tv_submit).performClick();
        waitFor(feedback::isFinishing);
        assertEquals("签到页打不开", StandInServer.store().find("feedbacks", "userId", "10001").get("content").getAsString());
    }
}
