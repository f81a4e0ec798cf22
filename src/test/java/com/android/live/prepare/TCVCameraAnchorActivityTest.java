/*
 * Takes the landscape host screen for show 7 on the air. After setup the stored show becomes
 * status "2" with screenType "horizontal". Then 3.5 seconds of main-looper time pass, and the host
 * closes and confirms. The end dialog then shows a run time of 00:00:03.
 */
package com.android.live.prepare;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.android.live.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

import static com.android.live.LiveTests.logIn;
import static com.android.live.LiveTests.show;
import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TCVCameraAnchorActivityTest {

    @Test
    public void landscapeShowGoesOnTheAirAndEndsWithItsTime() {
        logIn("10005", "李娜");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TCVCameraAnchorActivity.class).putExtra("add_live_bean", show("7"));
        ActivityController<TCVCameraAnchorActivity> controller = Robolectric.buildActivity(TCVCameraAnchorActivity.class, intent).setup();
        TCVCameraAnchorActivity anchor = controller.get();
        JsonObject onTheAir = StandInServer.store().find("liveshows", "id", "7");
        // Going on the air is finished only once the stored status reaches "2", so the screen type
        // is checked after that.
        waitFor(() -> "2".equals(onTheAir.get("liveshowStatus").getAsString()));
        assertEquals("horizontal", onTheAir.get("screenType").getAsString());

        // Advancing the main looper's clock by 3500 ms drives the screen's timer. The expected
        // 00:00:03 shows that the half second is dropped, not rounded up.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(3500));
        anchor.findViewById(R.id.btn_close).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        // Idling runs the stop work so the end dialog with tv_time is the latest dialog when it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("00:00:03", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_time)).getText().toString());
        controller.destroy();
    }
}
