/*
 * Checks that the fans page of user 10001 lists exactly users 10012 and 10015.
 */
package com.brasanix.personal.activity;

import android.support.v7.widget.RecyclerView;

import com.brasanix.personal.Me;
import com.brasanix.personal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MyFansActivityTest {

    /** The users who follow the logged-in user are listed. */
    @Test
    public void theFansAreListed() {
        Me.login("10001");
        MyFansActivity page = Robolectric.buildActivity(MyFansActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.base_recycler);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The ids are compared as a set, so either row order passes; getCareList is read only once
        // two items are shown.
        Set<String> fans = new HashSet<>();
        fans.add(page.getCareList().get(0).getUserId());
        fans.add(page.getCareList().get(1).getUserId());
        assertEquals(new HashSet<>(java.util.Arrays.asList("10012", "10015")), fans);
    }
}
