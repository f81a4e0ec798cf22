/*
 * Checks removal from the blacklist screen. Each removal clicks a row's status button, confirms in
 * the DialogFragment tagged "解除黑名单", and waits until the adapter holds the expected row count and
 * isRemoving is false. The second test posts a BlackListEvent for one row while another row's
 * removal is in progress; both rows must end up gone.
 */
package com.brasanix.personal.activity;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;

import com.brasanix.personal.Me;
import com.brasanix.personal.R;
import com.fensato.www.eventbus.BlackListEvent;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BlackListActivityTest {

    /** Both users are removed through their rows' buttons and the dialog; the list empties without an error. */
    @Test
    public void removedUsersLeaveTheBlackList() {
        Me.login("10001");
        BlackListActivity page = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        // User 10001 is expected to start with two blacklist records.
        waitFor(() -> page.getMAdapter().getData().size() == 2);

        RecyclerView list = page.findViewById(R.id.content);
        // left is the number of rows that should remain: 1 after the first pass, 0 after the
        // second. Each pass removes the top row.
        for (int left = 1; left >= 0; left--) {
            // Laid out again on each pass so that getChildAt(0) is the current first row.
            Me.layOut(list);
            list.getChildAt(0).findViewById(R.id.btnStatus).performClick();
            // Idling the looper runs the dialog fragment's transaction, so that findFragmentByTag
            // can find it.
            ShadowLooper.idleMainLooper();
            DialogFragment dialog = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("解除黑名单");
            dialog.getView().findViewById(R.id.btnOk).performClick();
            // Copied to an effectively final local so the lambda can use it.
            int rows = left;
            // Also waiting for isRemoving to turn false makes sure the removal has fully ended
            // before the store is counted.
            waitFor(() -> page.getMAdapter().getData().size() == rows && !page.isRemoving());
            // The user's record count in the store must match the rows left on screen.
            assertEquals(left, StandInServer.store().findAll("blacklist", "userId", "10001").size());
        }
        Me.layOut(list);
        assertEquals(0, list.getChildCount());
    }

    /** While the second row's removal is under way, the first user is taken off on his own page: the second row goes too. */
    @Test
    public void aRemovalLandingAfterAnotherRowLeftTakesItsOwnRow() {
        // Two entries make user 10012 block 10001 and 10015, so the page is expected to start with
        // two rows.
        for (String target : new String[]{"10001", "10015"}) {
            JsonObject entry = new JsonObject();
            entry.addProperty("userId", "10012");
            entry.addProperty("targetUserId", target);
            StandInServer.store().add("blacklist", entry);
        }
        Me.login("10012");
        BlackListActivity page = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        waitFor(() -> page.getMAdapter().getData().size() == 2);

        RecyclerView list = page.findViewById(R.id.content);
        Me.layOut(list);
        // The second row's removal is started and confirmed; the event for the first row's user is
        // then posted before that removal lands.
        list.getChildAt(1).findViewById(R.id.btnStatus).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("解除黑名单");
        dialog.getView().findViewById(R.id.btnOk).performClick();
        // The event names the first row's user, as if that user had been taken off the list on his
        // own page.
        EventBus.getDefault().post(new BlackListEvent(page.getMAdapter().getData().get(0).getUserId(), 1));
        waitFor(() -> !page.isRemoving());
        // Both rows must be gone: the removal landing after the other row left must still take its
        // own row.
        assertEquals(0, page.getMAdapter().getData().size());
    }
}
