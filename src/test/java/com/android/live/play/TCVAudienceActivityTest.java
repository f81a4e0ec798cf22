/*
 * Drives the viewer-side live room screen under Robolectric, with a logged-in viewer and a live_id
 * extra naming the show. One test sends a chat message through the input dialog and checks that it
 * becomes the first row of the chat list. The other opens an ended show and checks its formatted
 * run time. Each test waits for loaded data before acting and destroys its controller at the end,
 * so the screen's teardown runs.
 */
package com.android.live.play;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

import static com.android.live.LiveTests.logIn;
import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TCVAudienceActivityTest {

    /**
     * Logs in before building, so the user is already set when setup() takes the activity through
     * create, start and resume.
     */
    private static ActivityController<TCVAudienceActivity> open(int liveId) {
        logIn("10003", "小雨");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TCVAudienceActivity.class).putExtra("live_id", liveId);
        return Robolectric.buildActivity(TCVAudienceActivity.class, intent).setup();
    }

    @Test
    public void viewerWritesInTheChatTab() {
        ActivityController<TCVAudienceActivity> controller = open(8);
        TCVAudienceActivity screen = controller.get();
        View input = screen.findViewById(R.id.btn_message_input);
        // The button is clicked only once it is visible, so the click reaches a screen whose data
        // has loaded.
        waitFor(() -> input.getVisibility() == View.VISIBLE);
        input.performClick();
        // The click opens the input dialog, which is the most recent dialog and holds the text
        // field and its confirm button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input_message)).setText("进球了");
        dialog.findViewById(R.id.confrim_btn).performClick();
        // Idling the main looper runs the posted work, so the sent message is bound into the chat
        // list before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView chat = screen.findViewById(R.id.rvChat);
        assertEquals("进球了", ((TextView) chat.getChildAt(0).findViewById(R.id.tvMsgContent)).getText().toString());
        controller.destroy();
    }

    @Test
    public void endedShowShowsHowLongItRan() {
        ActivityController<TCVAudienceActivity> controller = open(4);
        TextView time = controller.get().findViewById(R.id.tvNo_EndTime);
        waitFor(() -> time.getText().length() > 0);
        // Show 4 is expected to report forty minutes in hh:mm:ss form.
        assertEquals("00:40:00", time.getText().toString());
        controller.destroy();
    }
}
