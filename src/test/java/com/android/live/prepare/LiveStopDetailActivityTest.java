/*
 * Opens the summary screen for ended show 3, passed as a string liveId extra. It waits until the
 * figures list has an adapter and a laid-out row, then checks that the list holds 13 entries and
 * that the first row's value is the run time 01:15:30.
 */
package com.android.live.prepare;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.android.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LiveStopDetailActivityTest {

    @Test
    public void summaryShowsTheEndedShowsFigures() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveStopDetailActivity.class).putExtra("liveId", "3");
        LiveStopDetailActivity activity = Robolectric.buildActivity(LiveStopDetailActivity.class, intent).setup().get();
        RecyclerView live = activity.findViewById(R.id.rlLive);
        // Both conditions are needed: the adapter is read for the item count below, and
        // getChildAt(0) needs a row that has been laid out.
        waitFor(() -> live.getAdapter() != null && live.getChildCount() > 0);
        assertEquals(13, live.getAdapter().getItemCount());
        TextView duration = live.getChildAt(0).findViewById(R.id.tvValue);
        assertEquals("01:15:30", duration.getText().toString());
    }
}
