/*
 * Robolectric tests for the user's own pages, checking what they show and what they write to the
 * StandInServer store. Each test logs in by writing a user ID and the isLogin mark into AppPrefs
 * before opening an activity with CircleBrowseTest.open. It then polls with waitFor until the
 * expected text appears or the store changes. The quit test adds a membership record before
 * opening the page. The paging test adds circles and removes them in a finally block.
 */
package com.brasanix.circle.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.brasanix.circle.R;
import com.brasanix.circle.fragment.CircleListFragment;
import com.brasanix.customviews.dialog.TDialog;
import com.brasanix.tools.prefs.AppPrefs;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;
import server.Store;

import java.util.ArrayList;
import java.util.List;

import static com.brasanix.circle.activity.CircleBrowseTest.open;
import static com.brasanix.circle.activity.CircleBrowseTest.seen;
import static com.brasanix.circle.activity.CircleBrowseTest.shows;
import static com.brasanix.circle.activity.CircleBrowseTest.tapTab;
import static com.brasanix.circle.activity.CircleManageTest.withText;
import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;

/** The user's pages, fed by the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CirclePersonalTest {

    @Test
    public void personalDetailsShowAnotherUser() {
        // The viewer is 10002 and the page opened is for 10003, so the page belongs to a different
        // user.
        AppPrefs.putString("userID", "10002");
        AppPrefs.setMarked("isLogin", true);
        Activity activity = open(PersonalDetailsActivity.class, new Intent().putExtra("user_id", "10003"));
        // Someone else's page offers to follow them.
        waitFor(() -> shows(activity, "小雨") && shows(activity, "关注"));
    }

    @Test
    public void myCollectionsListTheCollectedPosts() {
        AppPrefs.putString("userID", "10002");
        AppPrefs.setMarked("isLogin", true);
        Activity activity = open(MyCollectActivity.class, new Intent());
        // Both titles must appear, so neither post can be missing from the loaded list.
        waitFor(() -> shows(activity, "油皮的防晒怎么选") && shows(activity, "这支口红真的好看"));
    }

    @Test
    public void quittingAJoinedCircleEndsTheMembership() {
        AppPrefs.putString("userID", "10004");
        AppPrefs.setMarked("isLogin", true);
        // 糖糖 (10004) has joined 健身打卡 (6).
        JsonObject member = new JsonObject();
        member.addProperty("appUserid", "10004");
        member.addProperty("communityId", "6");
        member.addProperty("memberRole", "member");
        // The record goes into the store before the activity opens, so the joined tab's first load
        // already includes circle 6.
        StandInServer.store().add("communityMembers", member);
        AllCircleActivity mine = (AllCircleActivity) open(AllCircleActivity.class, new Intent());
        // Tab 1 is the joined list; the circle name only has to be seen there before its row is
        // found.
        tapTab(mine, 1);
        waitFor(() -> seen(mine, "健身打卡"));
        // The name view sits two levels below its row, so two getParent calls reach the row that
        // holds this circle's exit button.
        View name = withText(mine.getWindow().getDecorView(), "健身打卡");
        ((View) name.getParent().getParent()).findViewById(R.id.exit).performClick();
        // The prompt asks first; the quit is sent once confirmed.
        Fragment joined = mine.getSupportFragmentManager().getFragments().stream()
                .filter(f -> "join".equals(f.getArguments().getString("type"))).findFirst().get();
        // The prompt is a TDialog child of the joined-list fragment; waiting for its view means
        // its buttons can be found.
        waitFor(() -> joined.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TDialog && f.getView() != null));
        // This takes the first child fragment, which the wait above found to be the open TDialog.
        joined.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.confirm).performClick();
        // The test passes only when the store holds no membership of user 10004 in circle 6 and
        // the page no longer shows the name.
        waitFor(() -> StandInServer.store().findAll("communityMembers", "appUserid", "10004").stream()
                .noneMatch(m -> "6".equals(Store.text(m, "communityId"))) && !shows(mine, "健身打卡"));
    }

    @Test
    public void eachTabOfMyCirclesAsksForItsOwnNextPage() {
        AppPrefs.putString("userID", "10005");
        AppPrefs.setMarked("isLogin", true);
        // 李娜 (10005) has created 11 circles and joined none.
        List<JsonObject> circles = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            JsonObject circle = new JsonObject();
            // nextId is read before add, so each of the eleven circles gets its own fresh id.
            circle.addProperty("id", StandInServer.store().nextId("communities", "id"));
            circle.addProperty("communityName", "李娜的圈子" + i);
            circle.addProperty("appUserid", "10005");
            // The returned objects are kept so the finally block can remove exactly these records.
            circles.add(StandInServer.store().add("communities", circle));
        }
        // The circles are removed even on failure, so later tests using the same store do not see
        // them.
        try {
            AllCircleActivity mine = (AllCircleActivity) open(AllCircleActivity.class, new Intent());
            waitFor(() -> shows(mine, "李娜的圈子"));
            // The empty 我加入的 tab loads its first page in between.
            tapTab(mine, 1);
            // This empty-state text shows that the joined tab has finished its own first-page load
            // before going back.
            waitFor(() -> shows(mine, "暂无内容哦"));
            tapTab(mine, 0);
            CircleListFragment created = (CircleListFragment) mine.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof CircleListFragment && "create".equals(f.getArguments().getString("type"))).findFirst().get();
            // onLoadMore is called directly with the swipe view, in place of a scroll gesture.
            created.onLoadMore(created.getView().findViewById(R.id.swipeRefreshView));
            // All eleven circles are listed only if the created tab fetches its own next page
            // after the other tab has loaded.
            waitFor(() -> created.getAdapter().getItems().size() == 11);
        } finally {
            circles.forEach(c -> StandInServer.store().remove("communities", c));
        }
    }
}
