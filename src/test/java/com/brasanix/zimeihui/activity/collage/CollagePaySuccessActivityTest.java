/*
 * Exercises CollagePaySuccessActivity, the group page, using groups that group() writes into the
 * StandInServer store and open() opens with type 2. One test reaches the page from a message's
 * share button. Another opens groups that are forming, full or ended. A third follows a dialog's
 * tip to CollageNewListActivity. Checks read the countdown, the seats left, the share button text
 * and the collageShares records. Groups stay in the shared store, so their ids come from nextId.
 */
package com.brasanix.zimeihui.activity.collage;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.live.R;
import com.zallalin.shop.Shop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import server.StandInServer;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CollagePaySuccessActivityTest {

    /** A group message's share opens the group's page with its share dialog: the seats left, and a WeChat share reported for the group. */
    @Test
    public void groupMessageSharesTheGroup() {
        Shop.login("10001");
        CollageMessageActivity messages = Robolectric.buildActivity(CollageMessageActivity.class).setup().get();
        waitFor(() -> messages.adapter.getItemCount() >= 2);
        RecyclerView list = messages.findViewById(R.id.recycler_view);
        // Measuring and laying out the list at 480 by 1600 makes the RecyclerView create its rows,
        // so getChildAt can return them.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        View share = null;
        // Only some rows show a share button, so rows are scanned in order until the first visible
        // one.
        for (int i = 0; share == null; i++) {
            View button = list.getChildAt(i).findViewById(R.id.shareButton);
            share = button.getVisibility() == View.VISIBLE ? button : null;
        }
        share.performClick();
        CollagePaySuccessActivity page = Shop.next(messages);
        waitFor(() -> page.countdownDialog != null && page.countdownDialog.isShowing());
        // The share dialog reports one seat left for the shared group.
        assertEquals("1", ((TextView) page.countdownDialog.findViewById(R.id.personCountView)).getText().toString());

        // The count is taken before the tap, so the wait below needs a new record for PT1, not
        // records left by earlier tests in the shared store.
        int shares = StandInServer.store().findAll("collageShares", "grouponOrderId", "PT1").size();
        page.countdownDialog.findViewById(R.id.friendTv).performClick();
        waitFor(() -> StandInServer.store().findAll("collageShares", "grouponOrderId", "PT1").size() > shares);
    }

    /** A group's page by its state: going on, the seats left and the time left (hours past a day) and an invite; full, more groups; ended, a new group. */
    @Test
    public void groupStates() {
        Shop.login("10001");
        // The end time is 25 hours and 30 seconds ahead: (25*3600+30) = 90030 seconds, multiplied
        // by 1000 for milliseconds. There is one member of the two-member activity.
        CollagePaySuccessActivity ongoing = open(group(System.currentTimeMillis() + (25 * 3600 + 30) * 1000L, "10001"));
        waitFor(() -> ongoing.hourView != null);
        // Runs the pending main-thread tasks so the countdown has written its values before the
        // views are read.
        ShadowLooper.idleMainLooper();
        String left = ongoing.hourView.getText() + ":" + ongoing.minuteView.getText() + ":" + ongoing.secondView.getText();
        // Hours are not wrapped at 24, so 90030 seconds shows as 25:00:30. The pattern accepts
        // 25:00:00 to 25:00:39, which leaves up to 30 seconds for the test to run. The text is
        // also passed as the failure message.
        assertTrue(left, left.matches("25:00:[0-3]\\d"));
        // One member in a two-member group leaves one seat.
        assertEquals("1", ((TextView) ongoing.participateHeader.findViewById(R.id.collage_success_extra_number_tv)).getText().toString());
        assertEquals("邀请好友来参团", shareText(ongoing));

        // Two members fill the two-member group, so the button offers more groups even though the
        // end is still an hour away.
        CollagePaySuccessActivity full = open(group(System.currentTimeMillis() + 3600_000L, "10001", "20003"));
        waitFor(() -> full.participateHeader != null);
        assertEquals("更多超值拼团", shareText(full));

        // This group ended one second ago with a single member, so the button offers to start a
        // new group.
        CollagePaySuccessActivity ended = open(group(System.currentTimeMillis() - 1000L, "10001"));
        waitFor(() -> ended.participateHeader != null);
        assertEquals("发起新拼团", shareText(ended));
    }

    /** The days-left tip shown after a first group's coupon opens the new users' group list, with its zero-price goods. */
    @Test
    public void daysLeftTipOpensNewUserGroups() {
        Shop.login("10001");
        // The group id is also stored as a shopOrders orderId. The test expects that order record
        // to make the page show the dialog that holds the days-left tip.
        String groupId = group(System.currentTimeMillis() + 3600_000L, "10001", "20003");
        JsonObject order = new JsonObject();
        order.addProperty("orderId", groupId);
        StandInServer.store().add("shopOrders", order);
        CollagePaySuccessActivity page = open(groupId);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.days_left_tip).performClick();
        CollageNewListActivity list = Shop.next(page);
        assertEquals(View.VISIBLE, list.findViewById(R.id.zero_layout).getVisibility());
    }

    /** A group of the two-member cream activity with these members, ending then. */
    static String group(long endTime, String... members) {
        // Each call takes the next collageGroups number, and the id is PT plus that number: number
        // 7 gives PT7. The first member is recorded as the starter, and endTime is in epoch
        // milliseconds.
        JsonObject group = new JsonObject();
        String number = StandInServer.store().nextId("collageGroups", "number");
        group.addProperty("groupId", "PT" + number);
        group.addProperty("number", number);
        group.addProperty("activityId", "301");
        group.addProperty("starterUserId", members[0]);
        group.addProperty("endTime", endTime);
        JsonArray joined = new JsonArray();
        for (String member : members) {
            joined.add(member);
        }
        group.add("members", joined);
        StandInServer.store().add("collageGroups", group);
        return group.get("groupId").getAsString();
    }

    /** The group's page as a group message's detail button opens it. */
    static CollagePaySuccessActivity open(String groupId) {
        // setup() returns with the group still loading, so callers wait on the views the load
        // fills.
        return Robolectric.buildActivity(CollagePaySuccessActivity.class, new Intent()
                .putExtra("groupId", groupId).putExtra("type", "2")).setup().get();
    }

    static String shareText(CollagePaySuccessActivity page) {
        // participateHeader is read here unguarded, so callers first wait until the page has set
        // it.
        return ((TextView) page.participateHeader.findViewById(R.id.collage_share_to_friend)).getText().toString();
    }
}
