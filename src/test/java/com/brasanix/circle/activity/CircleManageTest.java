/*
 * Tests circle management against StandInServer's store: creating and editing circles, new
 * members, applications, join and permission settings, administrators, hidden topics and live
 * settings. Screens opened for a result are driven by hand. The test reads the recorded
 * IntentForResult, builds the target activity from it, acts on it, and hands its result back with
 * receiveResult, because each activity is built on its own. The manage helpers log in, open the
 * details, tap the circle icon and wait until CircleManageActivity has its manager info. row,
 * dialog and withText find views inside the built screens.
 */
package com.brasanix.circle.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brasanix.circle.R;
import com.brasanix.circle.bean.CircleListBean;
import com.brasanix.circle.fragment.CircleEntranceFragmentTest;
import com.brasanix.circle.fragment.MyCircleFragment;
import com.brasanix.circle.fragment.PersonalLiveFragment;
import com.android.live.prepare.LivePrepareActivity;
import com.brasanix.customviews.DLTitleBar;
import com.brasanix.customviews.dialog.TDialog;
import com.brasanix.personal.Me;
import com.brasanix.tools.prefs.AppPrefs;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import server.StandInServer;
import server.Store;
import com.google.gson.JsonObject;

import static com.brasanix.circle.activity.CircleBrowseTest.open;
import static com.brasanix.circle.activity.CircleBrowseTest.shows;
import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A circle's management pages, fed by the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CircleManageTest {

    @Test
    public void aCircleCreatedFromTheCircleTabIsListedAmongMine() throws Exception {
        // Logs in inline, as the private login helper does.
        AppPrefs.putString("userID", "10002");
        AppPrefs.setMarked("isLogin", true);
        // The login screens log into messaging once the app's login is done.
        Me.loginToMessaging();
        // The finally block pairs the logout with the login above, even when an assertion fails.
        try {
            // The circle tab's 创建圈子, which the stand-in allows 10002 (two circles of three), opens the create page.
            AppCompatActivity host = CircleEntranceFragmentTest.circleTab();
            Fragment circles = CircleEntranceFragmentTest.page(host, 2);
            waitFor(() -> circles.getView() != null && circles.getView().findViewById(R.id.createCircle) != null);
            circles.getView().findViewById(R.id.createCircle).performClick();
            // The tap may start the create page only after the main looper runs, so the test waits
            // until an intent is recorded.
            waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
            CreateCircleActivity create = (CreateCircleActivity) Me.next(host).get();
            // The picker hands back the theme picture (1) and the cover (2).
            create.applySelectedPaths(new ArrayList<>(Collections.singletonList(picture("theme.png"))), 1);
            create.applySelectedPaths(new ArrayList<>(Collections.singletonList(picture("cover.png"))), 2);
            // The classification page lists the classifications; a tap on one hands it back.
            create.findViewById(R.id.circleClassificationLl).performClick();
            ShadowActivity.IntentForResult pick = shadowOf(create).getNextStartedActivityForResult();
            Activity classifications = Robolectric.buildActivity(SelectCircleClassificationActivity.class, pick.intent).setup().get();
            waitFor(() -> withText(classifications.getWindow().getDecorView(), "健身") != null);
            ((View) withText(classifications.getWindow().getDecorView(), "健身").getParent()).performClick();
            assertTrue(classifications.isFinishing());
            // Passes the classification page's result code and intent back to the create page
            // under the request's intent, as the system would.
            shadowOf(create).receiveResult(pick.intent, shadowOf(classifications).getResultCode(), shadowOf(classifications).getResultIntent());
            assertEquals("健身", ((TextView) create.findViewById(R.id.circleClassification)).getText().toString());
            // An empty name keeps the button off.
            EditText name = create.findViewById(R.id.editName);
            TextView release = create.findViewById(R.id.releaseCircle);
            name.setText("  ");
            // A name of only spaces counts as empty, so the release button stays unclickable.
            assertFalse(release.isClickable());
            name.setText("防晒研究社");
            assertTrue(release.isClickable());
            Thread.sleep(600); // the page's click guard drops a second tap within half a second
            release.performClick();
            waitFor(create::isFinishing);
            // The chosen classification 健身 is saved as categoryId "5".
            assertEquals("5", Store.text(StandInServer.store().find("communities", "communityName", "防晒研究社"), "categoryId"));

            MyAndFoundActivity mine = Robolectric.buildActivity(MyAndFoundActivity.class).setup().get();
            // Assumes the first fragment is a MyCircleFragment; the cast fails otherwise.
            MyCircleFragment created = (MyCircleFragment) mine.getSupportFragmentManager().getFragments().get(0);
            // The created list's items are null until loaded, so the test waits for them and for
            // the new circle's name among them.
            waitFor(() -> created.getCreatedAdapter().getItems() != null && created.getCreatedAdapter().getItems().stream()
                    .map(CircleListBean.ResultBean::getCommunityName).anyMatch("防晒研究社"::equals));
        } finally {
            Me.logoutOfMessaging();
        }
    }

    @Test
    public void theOwnerEditsTheCircleFromTheManagePage() throws Exception {
        Activity manage = manage("3", "城市吃货");
        // Logs in after manage() has already logged in 10002 through AppPrefs.
        Me.loginToMessaging(); // pictures upload through it
        try {
            manage.findViewById(R.id.editor_p).performClick();
            // The edit page is built from the recorded intent and its result is never passed back,
            // since the checks read only the store.
            CreateCircleActivity edit = Robolectric.buildActivity(CreateCircleActivity.class, shadowOf(manage).getNextStartedActivityForResult().intent).setup().get();
            assertEquals("城市吃货", ((EditText) edit.findViewById(R.id.editName)).getText().toString());
            // The seeded circle has a cover but no theme picture: the owner picks one and rewrites the description.
            edit.applySelectedPaths(new ArrayList<>(Collections.singletonList(picture("theme3.png"))), 1);
            ((EditText) edit.findViewById(R.id.editContent)).setText("好吃的店和做法都在这");
            assertTrue(edit.findViewById(R.id.releaseCircle).isClickable());
            Thread.sleep(600); // the page's click guard drops a second tap within half a second
            edit.findViewById(R.id.releaseCircle).performClick();
            waitFor(edit::isFinishing);
            assertEquals("好吃的店和做法都在这", Store.text(circle("3"), "communityDesc"));
            // The cover the circle had before the edit is kept while the theme picture and
            // description change.
            assertEquals("http://img.example/circle-3-cover.png", Store.text(circle("3"), "coverImgUrl"));
        } finally {
            Me.logoutOfMessaging();
        }
    }

    @Test
    public void theMembersPageListsTheNewMembers() {
        // 糖糖 (10004) joined 护肤心得 (1) lately.
        Activity manage = manage("1", "护肤心得");
        manage.findViewById(R.id.menu_members_manage_p).performClick();
        Activity members = Me.next(manage).get();
        members.findViewById(R.id.rlGoNewMember).performClick();
        // The new-members page is opened for a result from the members page and is built from that
        // recorded intent.
        Activity newMembers = Robolectric.buildActivity(CircleNewMembersActivity.class, shadowOf(members).getNextStartedActivityForResult().intent).setup().get();
        View row = row(newMembers.findViewById(R.id.membersRecyclerView), 0);
        assertTrue(row.getHeight() > 0);
        assertEquals("糖糖", ((TextView) row.findViewById(R.id.name)).getText().toString());
        // A tap on the row opens the member's page.
        row.findViewById(R.id.item).performClick();
        // The started intent's user_id extra carries the tapped member's id.
        assertEquals("10004", shadowOf(newMembers).getNextStartedActivity().getStringExtra("user_id"));
    }

    /**
     * Hands a File in the app's cache directory to Me.picture and returns the path of the File it
     * returns.
     */
    static String picture(String name) throws IOException {
        return Me.picture(new File(RuntimeEnvironment.getApplication().getCacheDir(), name)).getPath();
    }

    @Test
    public void approvingAnApplicationMakesAMember() {
        // 10004 owns 每日穿搭 (4), where 小雨 (10003) is waiting to join.
        AppPrefs.putString("userID", "10004");
        AppPrefs.setMarked("isLogin", true);
        Activity activity = open(CircleApplyManagerActivity.class, new Intent().putExtra("circle_id", "4"));
        waitFor(() -> shows(activity, "喜欢穿搭"));
        withText(activity.getWindow().getDecorView(), "同意").performClick();
        // Approval is checked in the store: 10003 needs a membership record for circle 4.
        waitFor(() -> StandInServer.store().findAll("communityMembers", "appUserid", "10003").stream()
                .anyMatch(member -> "4".equals(member.get("communityId").getAsString())));
    }

    @Test
    public void applicationsShowTheEmptyPageAndToAMemberTheErrorPage() {
        // 健身打卡 (6), of 小雨 (10003), has no applications.
        login("10003");
        Activity none = open(CircleApplyManagerActivity.class, new Intent().putExtra("circle_id", "6"));
        waitFor(() -> shows(none, "暂无入圈申请"));
        // 糖糖 (10004) is a plain member of 护肤心得 (1): its applications are refused her.
        login("10004");
        Activity refused = open(CircleApplyManagerActivity.class, new Intent().putExtra("circle_id", "1"));
        // The error button belongs to another R class; the null check covers the time before the
        // error view is added.
        waitFor(() -> refused.findViewById(com.fensato.www.R.id.error_btn) != null && refused.findViewById(com.fensato.www.R.id.error_btn).isShown());
    }

    @Test
    public void theOwnerOpensTheManagePageFromTheDetails() {
        login("10002");
        Activity details = open(CircleDetailsActivity.class, new Intent().putExtra("circle_id", "1"));
        waitFor(() -> shows(details, "护肤心得"));
        details.findViewById(com.brasanix.circle.R.id.circle_icon).performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        Activity manage = Robolectric.buildActivity(CircleManageActivity.class, next).setup().visible().get();
        // The circle's head and its join and posting rules.
        waitFor(() -> shows(manage, "3人") && shows(manage, "不设置任何限制"));
    }

    @Test
    public void joinRuleChosenOnTheSettingsPagesIsSaved() {
        Activity manage = manage("3", "城市吃货");
        manage.findViewById(R.id.dlGoCircleSetting).performClick();
        ShadowActivity.IntentForResult toSettings = shadowOf(manage).getNextStartedActivityForResult();
        CircleSettingActivity settings = Robolectric.buildActivity(CircleSettingActivity.class, toSettings.intent).setup().get();
        // A points limit asks for its number on the edit page, which refuses a zero.
        row(settings.findViewById(R.id.rlContent), 2).performClick();
        ShadowActivity.IntentForResult toEdit = shadowOf(settings).getNextStartedActivityForResult();
        CircleSettingEditActivity edit = Robolectric.buildActivity(CircleSettingEditActivity.class, toEdit.intent).setup().get();
        EditText number = edit.findViewById(R.id.etTitle);
        number.setText("0");
        edit.findViewById(R.id.btnOk).performClick();
        // A zero gives the toast and does not finish the edit page.
        assertEquals("积分值为大于0的整数", ShadowToast.getTextOfLatestToast());
        number.setText("50");
        edit.findViewById(R.id.btnOk).performClick();
        // The edit page's result goes back under code 200, then the settings page's back press
        // sets the result that is handed to the manage page with RESULT_OK.
        shadowOf(settings).receiveResult(toEdit.intent, 200, shadowOf(edit).getResultIntent());
        settings.onBackPressed();
        shadowOf(manage).receiveResult(toSettings.intent, Activity.RESULT_OK, shadowOf(settings).getResultIntent());
        // The store keeps join type "2" in communityJoin and the limit "50" in joinCommunityType.
        waitFor(() -> "2".equals(Store.text(circle("3"), "communityJoin")) && "50".equals(Store.text(circle("3"), "joinCommunityType")));
        waitFor(() -> shows(manage, "限定积分值"));
    }

    @Test
    public void contentPermissionChosenIsSaved() {
        Activity manage = manage("3", "城市吃货");
        manage.findViewById(R.id.dlPermission).performClick();
        ShadowActivity.IntentForResult toPermission = shadowOf(manage).getNextStartedActivityForResult();
        CirclePermissionSettingActivity permission = Robolectric.buildActivity(CirclePermissionSettingActivity.class, toPermission.intent).setup().get();
        // Row 1 is the option saved as contentAuthor "1".
        row(permission.findViewById(R.id.rlContent), 1).performClick();
        permission.onBackPressed();
        shadowOf(manage).receiveResult(toPermission.intent, Activity.RESULT_OK, shadowOf(permission).getResultIntent());
        waitFor(() -> "1".equals(Store.text(circle("3"), "contentAuthor")));
        waitFor(() -> shows(manage, "未入圈仅浏览"));
    }

    @Test
    public void theOwnerNamesAMemberAdministrator() {
        login("10002");
        Activity admins = open(CircleAdministratorActivity.class, new Intent().putExtra("circle_id", "1"));
        waitFor(() -> shows(admins, "小雨"));
        admins.findViewById(R.id.addAdministrator).performClick();
        ShadowActivity.IntentForResult toMembers = shadowOf(admins).getNextStartedActivityForResult();
        AppCompatActivity members = (AppCompatActivity) Robolectric.buildActivity(SearchCircleMembersActivity.class, toMembers.intent).setup().get();
        waitFor(() -> shows(members, "糖糖"));
        row(members.findViewById(R.id.searchRecyclerView), 0).findViewById(R.id.item).performClick();
        // The confirming menu: its first item names the administrator.
        waitFor(() -> dialog(members) != null && dialog(members).getView() != null);
        dialog(members).getView().findViewById(R.id.itemTwo).performClick();
        waitFor(members::isFinishing);
        shadowOf(admins).receiveResult(toMembers.intent, Activity.RESULT_OK, shadowOf(members).getResultIntent());
        waitFor(() -> shows(admins, "小雨") && shows(admins, "糖糖"));
    }

    @Test
    public void onlyTheOwnerManagesAdministrators() {
        // 小雨 (10003) administers 护肤心得 (1) but does not own it.
        Activity manage = manage("1", "护肤心得", "10003");
        manage.findViewById(R.id.menu_administrator_p).performClick();
        assertEquals("只有圈主可以操作哦", ShadowToast.getTextOfLatestToast());
        // A non-owner gets the toast and nothing is started.
        assertEquals(null, shadowOf(manage).getNextStartedActivity());
    }

    @Test
    public void hiddenTopicsListTheCirclesHiddenPosts() {
        login("10002");
        Activity activity = open(HiddenTopicActivity.class, new Intent().putExtra("circle_id", "3"));
        waitFor(() -> shows(activity, "面馆周一休息") && shows(activity, "转一家新开的面馆"));
    }

    @Test
    public void theLiveMenuOpensTheLiveSetUpForAnOwnerWithALiveRoom() {
        // 阿杰 (10002) owns 护肤心得 (1) and has live shows.
        Activity manage = manage("1", "护肤心得");
        manage.findViewById(R.id.menu_live).performClick();
        waitFor(() -> shadowOf(manage).peekNextStartedActivity() != null);
        // Compares class names, because the started intent holds only a component name.
        assertEquals(LivePrepareActivity.class.getName(), shadowOf(manage).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myLiveListShowsMyShowsAndItsSettingPicksOneOfMyCircles() {
        login("10002");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        PersonalLiveFragment lives = new PersonalLiveFragment();
        Bundle arguments = new Bundle();
        arguments.putString("id", "10002");
        lives.setArguments(arguments);
        // commitNow attaches the fragment at once, so its view exists before the wait begins.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, lives).commitNow();
        // My shows, under the circle they go with.
        waitFor(() -> shows(host, "春季护肤好物分享") && shows(host, "正在直播") && shows(host, "护肤心得"));
        withText(host.getWindow().getDecorView(), "更换").performClick();
        Intent toSetting = shadowOf(host).getNextStartedActivityForResult().intent;
        // The setting page is told the circle already chosen, 护肤心得 with id 1.
        assertEquals(1, toSetting.getIntExtra("selectId", 0));
        Activity activity = Robolectric.buildActivity(SettingLiveActivity.class, toSetting).setup().visible().get();
        waitFor(() -> shows(activity, "护肤心得") && shows(activity, "城市吃货"));
        // Picks the second row, a circle other than the current one.
        row(activity.findViewById(R.id.listRecyclerView), 1).performClick();
        ((DLTitleBar) activity.findViewById(R.id.titleBar)).getTvMenuTitle().performClick();
        waitFor(activity::isFinishing);
        assertEquals(200, shadowOf(activity).getResultCode());
        // The expected id comes from the page's selected bean rather than a fixed value, so the
        // check follows whichever circle row 1 holds.
        String picked = String.valueOf(((SettingLiveActivity) activity).getSelectedBean().getId());
        assertEquals(picked, Store.text(StandInServer.store().find("liveSettings", "appUserid", "10002"), "communityId"));
    }

    private static void login(String userId) {
        AppPrefs.putString("userID", userId);
        AppPrefs.setMarked("isLogin", true);
    }

    /** The manage page as the owner opens it from the circle's details. */
    private static Activity manage(String circleId, String name) {
        // Uses 10002, the owner in the seeded data.
        return manage(circleId, name, "10002");
    }

    private static Activity manage(String circleId, String name, String userId) {
        login(userId);
        Activity details = open(CircleDetailsActivity.class, new Intent().putExtra("circle_id", circleId));
        waitFor(() -> shows(details, name));
        details.findViewById(R.id.circle_icon).performClick();
        Activity manage = Robolectric.buildActivity(CircleManageActivity.class, shadowOf(details).getNextStartedActivity()).setup().visible().get();
        // "人" appears once the member count shows, and the manager info being set lets callers tap
        // menu items as soon as this returns.
        waitFor(() -> shows(manage, "人") && ((CircleManageActivity) manage).getManagerInfo() != null);
        return manage;
    }

    private static JsonObject circle(String id) {
        return StandInServer.store().find("communities", "id", id);
    }

    /** The list's row at this position, once laid out. */
    static View row(RecyclerView list, int position) {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        // findViewHolderForAdapterPosition is null until that position is laid out, hence the wait
        // before the second call.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static TDialog dialog(AppCompatActivity activity) {
        // Returns the first TDialog in the manager's list and null when there is none;
        // CircleBrowseTest's dialogView takes the last one instead.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TDialog) {
                return (TDialog) fragment;
            }
        }
        return null;
    }

    static View withText(View view, String text) {
        return Me.withText(view, text);
    }
}
