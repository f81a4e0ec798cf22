/*
 * Robolectric tests for the mall's live list screen. One builds the activity, reads the first row
 * of its recycler and checks that a tap starts LiveActivity with a live_id extra of 1. The other
 * logs a user in after the screen is up and checks that the live button then starts
 * LivePrepareActivity. Both read the started intent through the activity's shadow once waitFor's
 * condition sees one queued.
 */
package com.zallalin.shop.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.live.play.LiveActivity;
import com.android.live.prepare.LivePrepareActivity;
import com.brasanix.personal.Me;
import com.zallalin.shop.Shop;
import com.zallalin.shop.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MallLiveListActivityTest {

    /** The mall's live list shows the live area's shows on the air; a row tapped opens its show. */
    @Test
    public void liveRowOpensItsShow() {
        MallLiveListActivity activity = Robolectric.buildActivity(MallLiveListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.base_recycler);
        Me.laidOutWithText(list, "春季护肤好物分享");
        // findViewHolderForAdapterPosition gives null for a row that is not bound, so the call
        // above must have laid out the first row, or this line throws a NullPointerException.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(row.getHeight() > 0);
        assertEquals("阿杰", ((TextView) row.findViewById(R.id.tv_live_name)).getText().toString());

        row.performClick();
        // peekNextStartedActivity leaves the intent queued, so the wait does not consume it and
        // getNextStartedActivity below can still take it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent show = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), show.getComponent().getClassName());
        assertEquals(1, show.getIntExtra("live_id", 0));
    }

    /** A user who logs in while the list is open: the live button's first tap opens the live set-up. */
    @Test
    public void liveButtonAfterLoginIsAnswered() {
        MallLiveListActivity activity = Robolectric.buildActivity(MallLiveListActivity.class).setup().get();
        // The login comes after setup, so the button must read the login state when it is tapped,
        // not when the screen was created.
        Shop.login("10001");
        activity.findViewById(R.id.iv_live).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LivePrepareActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
