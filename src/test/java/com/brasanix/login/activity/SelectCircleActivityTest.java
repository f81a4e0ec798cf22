/*
 * Checks that SelectCircleActivity, opened with a label name in its "tagNames" extra for user
 * 10001, lists only that label's two circles. Picking the first circle and confirming must add a
 * communityMembers record for that user with communityId "2" in the StandInServer store.
 */
package com.brasanix.login.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.brasanix.login.R;
import com.brasanix.tools.prefs.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SelectCircleActivityTest {

    @Test
    public void pickedCircleIsJoinedOnTheServer() {
        // The user id is read from prefs, so it is set before the activity is built.
        AppPrefs.putString("userID", "10001");
        // Opened as the label pick opens it, with the label names just saved.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectCircleActivity.class)
                .putExtra("tagNames", "穿搭");
        SelectCircleActivity activity = Robolectric.buildActivity(SelectCircleActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Rows arrive asynchronously, so the test waits for at least one before counting and
        // clicking.
        waitFor(() -> list.getChildCount() > 0);

        // The circles of that label only: the first is picked, then the pick is sent.
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.src).performClick();
        activity.findViewById(R.id.select_end).performClick();
        waitFor(activity::isFinishing);

        // The first row is expected to be the circle with communityId "2"; any membership record
        // of the user with that id passes.
        assertTrue(StandInServer.store().findAll("communityMembers", "appUserid", "10001").stream()
                .anyMatch(member -> "2".equals(member.get("communityId").getAsString())));
    }
}
