/*
 * Exercises the circle browsing screens against StandInServer's store: all circles, rank, details,
 * joining and its rules, members, group lists and group chats. Before each test a user is logged
 * in through AppPrefs. Each test opens a screen through open() and waits with waitFor until
 * view-tree searches find the expected text, then checks the store for the effect of a tap. The
 * search helpers walk the decor view recursively and skip any view that is not VISIBLE, along with
 * everything under it. The public helpers are also used by other test classes.
 */
package com.brasanix.circle.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brasanix.circle.base.CircleBaseActivity;
import com.brasanix.circle.fragment.CircleEntranceFragmentTest;
import com.brasanix.customviews.dialog.TDialog;
import com.brasanix.personal.Me;
import com.brasanix.question_answer.QA;
import com.brasanix.tools.prefs.AppPrefs;
import com.google.gson.JsonObject;
import android.support.v7.app.AppCompatActivity;
import org.robolectric.shadows.ShadowToast;
import server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The circle pages the circle tab opens for browsing and a circle's details, fed by the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CircleBrowseTest {

    @Before
    public void login() {
        // Runs before each test as user 10002; tests that need another user overwrite userID after
        // this.
        AppPrefs.putString("userID", "10002");
        AppPrefs.setMarked("isLogin", true);
    }

    @Test
    public void allCirclesHaveATabPerClassificationListingItsCircles() {
        Activity activity = open(AllCircleTwoActivity.class, new Intent());
        // Tabs and rows fill in only after the screen's data arrives, so the test waits instead of
        // asserting at once.
        waitFor(() -> shows(activity, "美妆") && shows(activity, "母婴"));
        // Serves as the assertion: row keeps waiting until a laid-out list row shows "护肤心得".
        row(activity, "护肤心得");
    }

    @Test
    public void rankPutsTheTopThreeOnThePodium() {
        Activity activity = open(CircleMainRankActivity.class, new Intent());
        waitFor(() -> shows(activity, "小美") && shows(activity, "小雨") && shows(activity, "糖糖"));
    }

    @Test
    public void rankSwitchesTabsAfterAShortFirstPage() {
        // Three circle owners fill the podium alone; the history tab then answers a tap.
        Activity activity = open(CircleMainRankActivity.class, new Intent());
        waitFor(() -> shows(activity, "小美") && shows(activity, "小雨") && shows(activity, "糖糖"));
        activity.findViewById(com.brasanix.circle.R.id.history).performClick();
        // Selecting the history tab hides todayLine.
        assertEquals(View.GONE, activity.findViewById(com.brasanix.circle.R.id.todayLine).getVisibility());
    }

    @Test
    public void aVisitorScrollsACirclesPosts() {
        // 10009 has not joined 护肤心得 (1), so its floating buttons get no role.
        AppPrefs.putString("userID", "10009");
        CircleDetailsActivity details = (CircleDetailsActivity) open(CircleDetailsActivity.class, new Intent().putExtra("circle_id", "1"));
        // The first fragment has no view until it is attached, so the wait covers both the title
        // and the view.
        waitFor(() -> shows(details, "护肤心得") && details.getMFragments().get(0).getView() != null);
        RecyclerView posts = details.getMFragments().get(0).getView().findViewById(com.brasanix.circle.R.id.recyclerView);
        waitFor(() -> posts.getAdapter() != null && posts.getAdapter().getItemCount() > 0);
        // Lets one second of delayed main-looper work run before scrolling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        posts.scrollBy(0, 150);
        // The list reports the scroll to the page, which checks the floating buttons' tags.
        assertTrue(posts.computeVerticalScrollOffset() > 100);
    }

    @Test
    public void noviceGuideHasATabPerCategory() {
        Activity activity = open(NoviceMustActivity.class, new Intent().putExtra("modelName", "新手必看").putExtra("modelFlag", "1"));
        waitFor(() -> shows(activity, "全部") && shows(activity, "美妆") && shows(activity, "母婴"));
    }

    @Test
    public void joiningFromTheDetailsPageMakesAMember() {
        // 说走就走 lets anyone in (its join type is 0); 10002 is not a member yet.
        Activity activity = open(CircleDetailsActivity.class, new Intent().putExtra("circle_id", "5"));
        waitFor(() -> shows(activity, "说走就走"));
        activity.findViewById(com.brasanix.circle.R.id.join).performClick();
        // Checked in the store, not the UI: 10002 needs a membership record whose communityId is
        // "5".
        waitFor(() -> StandInServer.store().findAll("communityMembers", "appUserid", "10002").stream()
                .anyMatch(member -> "5".equals(member.get("communityId").getAsString())));
    }

    @Test
    public void theJoinRulesHoldBackApplicationsAndTooFewPoints() throws InterruptedException {
        AppPrefs.putString("userID", "10009");
        // 每日穿搭 (4) takes whom its owner approves: the application waits, and is not sent twice.
        AppCompatActivity details = (AppCompatActivity) open(CircleDetailsActivity.class, new Intent().putExtra("circle_id", "4"));
        waitFor(() -> shows(details, "申请加入"));
        details.findViewById(com.brasanix.circle.R.id.join).performClick();
        // The dialog's confirm button shares the id join with the page's button, so it is looked
        // up in the dialog's view.
        dialogView(details).findViewById(com.brasanix.circle.R.id.join).performClick();
        waitFor(() -> "申请已提交等待圈主确认".equals(ShadowToast.getTextOfLatestToast()));
        Thread.sleep(600); // the page's click guard drops a second tap within half a second
        details.findViewById(com.brasanix.circle.R.id.join).performClick();
        dialogView(details).findViewById(com.brasanix.circle.R.id.join).performClick();
        waitFor(() -> "不能重复提交".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one application from 10009 for circle 4, so the second submit added no record.
        assertEquals(1, StandInServer.store().findAll("communityApplies", "communityId", "4").stream()
                .filter(apply -> "10009".equals(Store.text(apply, "userId"))).count());

        // 宝妈日常 (7), set to let in past 100 points, turns away a user with none.
        JsonObject circle = StandInServer.store().find("communities", "id", "7");
        circle.addProperty("communityJoin", "2");
        circle.addProperty("joinCommunityType", "100");
        try {
            AppCompatActivity limited = (AppCompatActivity) open(CircleDetailsActivity.class, new Intent().putExtra("circle_id", "7"));
            waitFor(() -> shows(limited, "宝妈日常"));
            limited.findViewById(com.brasanix.circle.R.id.join).performClick();
            // The refusal shows in a TDialog, so the test waits for its view before reading
            // status_name.
            waitFor(() -> limited.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TDialog && f.getView() != null));
            assertEquals("入圈资格不符合", ((TextView) dialogView(limited).findViewById(com.brasanix.circle.R.id.status_name)).getText().toString());
            assertFalse(StandInServer.store().findAll("communityMembers", "appUserid", "10009").stream()
                    .anyMatch(member -> "7".equals(member.get("communityId").getAsString())));
        } finally {
            circle.remove("communityJoin");
            circle.remove("joinCommunityType");
        }
    }

    @Test
    public void aVisitorSeesHowManyDaysTheCircleHasStood() {
        // 健身打卡 (6), created on 2020-07-06, which 10002 has not joined.
        Activity activity = open(CircleDetailsActivity.class, new Intent().putExtra("circle_id", "6"));
        // The expected count is computed with ChronoUnit.DAYS up to LocalDate.now(), so the label
        // matches on whatever day the test runs.
        waitFor(() -> shows(activity, "创圈" + ChronoUnit.DAYS.between(LocalDate.of(2020, 7, 6), LocalDate.now()) + "天"));
    }

    @Test
    public void eachClassificationListsItsOwnCircleOwners() {
        // The circle tab's 圈子 page ends its recommended owners with 查看更多, which opens all circle owners.
        AppCompatActivity host = CircleEntranceFragmentTest.circleTab();
        Fragment circles = CircleEntranceFragmentTest.page(host, 2);
        waitFor(() -> {
            QA.layout(host.getWindow().getDecorView());
            return circles.getView() != null && Me.withText(circles.getView(), "查看更多") != null;
        });
        Me.withText(circles.getView(), "查看更多").performClick();
        CircleBaseActivity<?, ?, ?> activity = (CircleBaseActivity<?, ?, ?>) Me.next(host).visible().get();
        waitFor(() -> Me.withText(activity.findViewById(com.brasanix.circle.R.id.tabs), "旅行") != null);
        // 旅行 holds 说走就走 (5) of 小雨 (10003), who owns 健身打卡 (6) too.
        ((View) Me.withText(activity.findViewById(com.brasanix.circle.R.id.tabs), "旅行").getParent()).performClick();
        RecyclerView owners = activity.getTabCompose().getCurrentFragment().getView().findViewById(com.brasanix.circle.R.id.listRecyclerView);
        View row = CircleManageTest.row(owners, 0);
        assertTrue(row.getHeight() > 0);
        assertEquals("小雨", ((TextView) row.findViewById(com.brasanix.circle.R.id.name)).getText().toString());
        // "2 圈子" matches 小雨's two circles, 5 and 6.
        assertTrue(((TextView) row.findViewById(com.brasanix.circle.R.id.info)).getText().toString().startsWith("2 圈子"));
        // A single row shows the list is limited to the owners of 旅行's circles.
        assertEquals(1, owners.getAdapter().getItemCount());
    }

    @Test
    public void joiningACirclesGroupChatFromItsDetailsIsCounted() {
        // 10002 is a member of 彩妆研究所 (2), whose group chat is @TGS#circle2.
        Me.loginToMessaging();
        try {
            // Reads the count before the tap, so the test holds whatever joins earlier tests left
            // in the store.
            int before = joins("@TGS#circle2");
            Activity details = open(CircleDetailsActivity.class, new Intent().putExtra("circle_id", "2"));
            waitFor(() -> shows(details, "彩妆研究所") && details.findViewById(com.brasanix.circle.R.id.icoFloatingHi).isShown());
            details.findViewById(com.brasanix.circle.R.id.icoFloatingHi).performClick();
            // The tap must add exactly one join.
            waitFor(() -> joins("@TGS#circle2") == before + 1);
        } finally {
            Me.logoutOfMessaging();
        }
    }

    /**
     * Reads the group's joinCount as text; a missing field counts as 0, and a value that is not a
     * number makes parseInt throw NumberFormatException.
     */
    private static int joins(String groupId) {
        String count = Store.text(StandInServer.store().find("communityGroups", "communityGroupImId", groupId), "joinCount");
        return count == null ? 0 : Integer.parseInt(count);
    }

    /** The view of the dialog the page shows. */
    private static View dialogView(AppCompatActivity activity) {
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TDialog && f.getView() != null));
        // Takes the last TDialog in the fragment manager's list; get() finds one, because the wait
        // above needed at least one TDialog.
        return activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof TDialog).reduce((a, b) -> b).get().getView();
    }

    @Test
    public void detailsOpenTheMembers() {
        Activity details = open(CircleDetailsActivity.class, new Intent().putExtra("circle_id", "1"));
        waitFor(() -> shows(details, "护肤心得"));
        details.findViewById(com.brasanix.circle.R.id.human_root).performClick();
        // Pops the intent the tap recorded, and building the next screen from it carries the
        // circle's extras over.
        Intent next = shadowOf(details).getNextStartedActivity();
        Activity members = Robolectric.buildActivity(CircleMembersActivity.class, next).setup().visible().get();
        waitFor(() -> shows(members, "小雨") && shows(members, "糖糖"));
    }

    @Test
    public void detailsOpenTheWeChatGroups() {
        Activity details = open(CircleDetailsActivity.class, new Intent().putExtra("circle_id", "1"));
        waitFor(() -> shows(details, "护肤心得"));
        details.findViewById(com.brasanix.circle.R.id.wx_icon).performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        Activity groups = Robolectric.buildActivity(GroupListActivity.class, next).setup().visible().get();
        waitFor(() -> shows(groups, "护肤心得一群"));
    }

    @Test
    public void detailsOpenTheWeChatGroupCode() {
        Activity details = open(CircleDetailsActivity.class, new Intent().putExtra("circle_id", "1"));
        waitFor(() -> shows(details, "护肤心得"));
        details.findViewById(com.brasanix.circle.R.id.icoFloatingWx).performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        Activity code = Robolectric.buildActivity(WXGroupActivity.class, next).setup().visible().get();
        waitFor(() -> shows(code, "护肤心得一群") && shows(code, "扫码进群"));
    }

    static Activity open(Class<? extends Activity> screen, Intent extras) {
        // Copies only the extras into a new explicit intent for the screen; new Intent() as the
        // argument means none.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras);
        // visible() attaches the window so views get laid out, which the size and visible-rect
        // checks below need.
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    static boolean shows(Activity activity, String text) {
        // Substring match over every collected text, so a longer text that contains the one asked
        // for also counts.
        return texts(activity).stream().anyMatch(t -> t.contains(text));
    }

    /** Taps the tab of the screen's tab strip; its pager scrolls to the tab's page as a second of frames would draw it. */
    public static void tapTab(Activity activity, int tab) {
        ((ViewGroup) ((ViewGroup) activity.findViewById(com.brasanix.circle.R.id.tabs)).getChildAt(0)).getChildAt(tab).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((ViewPager) activity.findViewById(com.brasanix.circle.R.id.viewpager)).computeScroll();
    }

    /** Whether a view showing the text is on screen with a size: laid out, not clipped away (a list's rows, the current page). */
    public static boolean seen(Activity activity, String text) {
        return seen(activity.getWindow().getDecorView(), text);
    }

    private static boolean seen(View view, String text) {
        // A view that is INVISIBLE or GONE ends the search for its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // getGlobalVisibleRect returns false for a view with no visible area, so a text view
        // clipped fully out of its parent's visible area does not count.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text) && view.getGlobalVisibleRect(new Rect())) {
            return true;
        }
        // instanceof is part of the loop condition, so a view that is not a group runs no
        // iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (seen(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the list shows rows on screen, each laid out with a height. */
    public static boolean showsRows(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Any child with zero height means layout has not finished, so the list does not count
            // yet.
            if (list.getChildAt(i).getHeight() == 0) {
                return false;
            }
        }
        // An empty list gives false; besides the heights, only the first child is checked for
        // being on screen.
        return list.getChildCount() > 0 && list.getChildAt(0).getGlobalVisibleRect(new Rect());
    }

    /** The row of a list on the screen, laid out with a height, that shows the text (waits for it). */
    public static View row(Activity activity, String text) {
        waitFor(() -> row(activity.getWindow().getDecorView(), text) != null);
        return row(activity.getWindow().getDecorView(), text);
    }

    private static View row(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Only a RecyclerView that has a height has its children tested as rows. A row matches
        // when it has a height and any text in its subtree contains the search text.
        if (view instanceof RecyclerView && view.getHeight() > 0) {
            for (int i = 0; i < ((RecyclerView) view).getChildCount(); i++) {
                View row = ((RecyclerView) view).getChildAt(i);
                List<String> found = new ArrayList<>();
                collect(row, found);
                if (row.getHeight() > 0 && found.stream().anyMatch(t -> t.contains(text))) {
                    return row;
                }
            }
        }
        // Lists are also descended into as groups, so a list nested inside a row is searched as
        // well.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the visible text views, lists and pages included. */
    static List<String> texts(Activity activity) {
        List<String> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), found);
        return found;
    }

    private static void collect(View view, List<String> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped; texts are gathered in pre-order, parents before children.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
