/*
 * Tests the follow lists opened from the personal center for user 10001: followed users in
 * MyFocusPersonFragment and followed anchors' lives in MyCareLiveFragment. Expected sizes are
 * taken from the store's follows collection, so they hold for whatever follows the store was
 * seeded with. The first test adds a follow of 10015 and unfollows it through the list; the second
 * removes every follow of 10001 and puts them back in a finally block, so the store is restored
 * even when an assertion fails.
 */
package com.brasanix.personal.activity;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brasanix.personal.Me;
import com.brasanix.personal.R;
import com.brasanix.personal.entry.MyCareData;
import com.brasanix.personal.fragment.MyCareLiveFragment;
import com.brasanix.personal.fragment.MyFocusPersonFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.StandInServer;
import server.Store;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyCareActivityTest {

    /** Center -> my follows: the followed users and the followed anchors' lives are listed; a user is unfollowed. */
    @Test
    public void theFollowsAreListedAndOneIsUnfollowed() {
        // The added follow gives the list a known row, 10015, to unfollow.
        JsonObject follow = new JsonObject();
        follow.addProperty("followerUserid", "10001");
        follow.addProperty("starUserid", "10015");
        StandInServer.store().add("follows", follow);
        FragmentActivity center = Me.center("10001");
        center.findViewById(R.id.care_layout).performClick();
        MyCareActivity care = Me.<MyCareActivity>next(center).get();

        RecyclerView people = Me.fragment(care, MyFocusPersonFragment.class).getView().findViewById(R.id.base_recycler);
        RecyclerView lives = Me.fragment(care, MyCareLiveFragment.class).getView().findViewById(R.id.base_recycler);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) people.getAdapter();
        List<JsonObject> follows = StandInServer.store().findAll("follows", "followerUserid", "10001");
        waitFor(() -> adapter.getData().size() == follows.size());

        int row = 0;
        // The loop scans for 10015's row and relies on the added follow being there; without it
        // the index runs past the end.
        while (!"10015".equals(((MyCareData.ResultBean) adapter.getData().get(row)).getUserId())) {
            row++;
        }
        // Scrolling the row into view before layout matters, because
        // findViewHolderForAdapterPosition returns null for a row with no bound view.
        people.scrollToPosition(row);
        Me.layOut(people);
        people.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.button_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        // One row fewer than the follows read before the unfollow, and no stored follow of 10015
        // may be left.
        waitFor(() -> adapter.getData().size() == follows.size() - 1);
        assertTrue(StandInServer.store().findAll("follows", "followerUserid", "10001").stream()
                .noneMatch(f -> "10015".equals(f.get("starUserid").getAsString())));

        // Lives expected: follows left for 10001 whose followed user has isAnchor "1" in the
        // store, e.g. two follows with one anchor give 1.
        long anchors = StandInServer.store().findAll("follows", "followerUserid", "10001").stream()
                .filter(f -> "1".equals(Store.text(StandInServer.store().find("users", "userId", Store.text(f, "starUserid")), "isAnchor"))).count();
        ((ViewPager) care.findViewById(R.id.viewPage)).setCurrentItem(1);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) lives.getAdapter()).getData().size() == anchors);
    }

    /** Everyone unfollowed elsewhere: pulling the followed users to refresh empties the list and shows the empty page. */
    @Test
    public void aRefreshAfterEveryoneIsUnfollowedShowsTheEmptyPage() {
        FragmentActivity center = Me.center("10001");
        center.findViewById(R.id.care_layout).performClick();
        MyFocusPersonFragment people = Me.fragment(Me.<MyCareActivity>next(center).get(), MyFocusPersonFragment.class);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) people.getView().findViewById(R.id.base_recycler)).getAdapter();
        List<JsonObject> follows = StandInServer.store().findAll("follows", "followerUserid", "10001");
        waitFor(() -> adapter.getData().size() == follows.size());

        follows.forEach(f -> StandInServer.store().remove("follows", f));
        try {
            ((SmartRefreshLayout) people.getView().findViewById(R.id.swipe_refresh)).autoRefresh();
            waitFor(() -> adapter.getData().isEmpty());
            assertEquals(View.VISIBLE, people.getView().findViewById(R.id.tv_empty).getVisibility());
        } finally {
            // The same objects are added back, in the order they were read.
            follows.forEach(f -> StandInServer.store().add("follows", f));
        }
    }
}
