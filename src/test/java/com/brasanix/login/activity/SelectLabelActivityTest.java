/*
 * Checks the label picker for user 10001, who already has two saved labels. After the second row
 * is picked and the pick is confirmed, the user's record must hold the old labels and the new one
 * merged. The next started screen must be SelectCircleActivity, carrying the same merged names in
 * its "tagNames" extra.
 */
package com.brasanix.login.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.brasanix.login.R;
import com.brasanix.tools.prefs.AppPrefs;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelectLabelActivityTest {

    @Test
    public void pickedLabelIsSavedWithTheUsersEarlierOnesAndTheCirclePickFollows() {
        // The picker reads the user from prefs, so the id is set before the activity is built.
        AppPrefs.putString("userID", "10001");
        SelectLabelActivity activity = Robolectric.buildActivity(SelectLabelActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // More than one row must exist, because the second row is the one clicked.
        waitFor(() -> list.getChildCount() > 1);

        // The user saved 美妆 and 穿搭 before; 美食 is added.
        list.getChildAt(1).findViewById(R.id.src).performClick();
        activity.findViewById(R.id.select_end).performClick();
        waitFor(activity::isFinishing);

        JsonObject user = StandInServer.store().find("users", "userId", "10001");
        // Ids "1,2,3" and the names with the new label in the middle show that the pick is merged
        // into the saved labels rather than replacing them, and that the stored order is not the
        // order of picking.
        assertEquals("1,2,3", user.get("tagIds").getAsString());
        assertEquals("美妆,美食,穿搭", user.get("tagNames").getAsString());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectCircleActivity.class.getName(), next.getComponent().getClassName());
        // The circle pick receives all the merged names, not only the newly picked one.
        assertEquals("美妆,美食,穿搭", next.getStringExtra("tagNames"));
    }
}
