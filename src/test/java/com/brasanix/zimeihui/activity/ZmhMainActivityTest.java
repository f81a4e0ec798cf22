/*
 * Tests the main screen for user 10001 under Robolectric against the StandInServer store: the
 * route from the splash screen, the tabs' first loads, the login prompt for a logged-out user, the
 * unread count sent over EventBus, clipboard handling and the startup dialogs. The startup dialogs
 * come in sequence. With storage allowed, a version check may show the update dialog; declining it
 * leads to the privacy dialog or, once that has been shown, the home pop-up. Tests that change
 * shared state, the EventBus registration or the appVersions collection, undo it in finally
 * blocks.
 */
package com.brasanix.zimeihui.activity;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.brasanix.circle.adapter.CircleViewPageAdapter;
import com.brasanix.circle.api.WebUrls;
import com.brasanix.circle.fragment.CircleEntranceFragment;
import com.brasanix.circle.fragment.PostRecommendedFragment;
import com.brasanix.login.activity.PhoneLoginActivity;
import com.brasanix.login.activity.SplashActivity;
import com.brasanix.personal.Me;
import com.brasanix.personal.fragment.PersonalCenterFragment;
import com.brasanix.tools.prefs.AppPrefs;
import com.brasanix.tools.util.DeviceUtil;
import com.brasanix.zimeihui.R;
import com.brasanix.zimeihui.activity.home.UrlActivity;
import com.brasanix.zimeihui.dialog.AppUpdateDialog;
import com.fensato.www.eventbus.EventMainMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.qcloud.tim.uikit.modules.zmt.NoConsultantActiviry;
import com.zallalin.shop.fragment.ShopHomeFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static com.zallalin.shop.Shop.tap;
import static com.zallalin.shop.Shop.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ZmhMainActivityTest {

    /**
     * Type-0 messages received while this instance is registered with EventBus, in arrival order.
     */
    public final List<EventMainMessage> totals = new ArrayList<>();

    @Subscribe
    public void onTotal(EventMainMessage message) {
        // Only type 0 is recorded, so the type-1 message the unread test posts itself is not
        // counted.
        if (message.getType() == 0) {
            totals.add(message);
        }
    }

    /** The main screen of user 10001; with storage allowed it checks the version at once. */
    private static ZmhMainActivity open(boolean storageAllowed) {
        Me.login("10001");
        if (storageAllowed) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        return Robolectric.buildActivity(ZmhMainActivity.class).setup().get();
    }

    private static View tab(ZmhMainActivity main, int index, int id) {
        // The tab bar's child at index holds the view with the given id, such as the tab's tap
        // area or its red count badge.
        return ((ViewGroup) main.findViewById(R.id.tab_view)).getChildAt(index).findViewById(id);
    }

    private static <T extends Fragment> T page(ZmhMainActivity main, Class<T> type) {
        // Waits until the main screen has attached at least three fragments before searching, then
        // returns the first of the given type.
        waitFor(() -> main.getSupportFragmentManager().getFragments().size() >= 3);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getName());
    }

    /** The update dialog the version check shows, declined ("以后再说"). */
    private static void declineUpdate() {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AppUpdateDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.not_update_btn).performClick();
        // Runs what the decline posts, so the next dialog can appear.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theStartOpensTheMainScreenWhoseTabsLoadTheirFirstPages() {
        Me.login("10001");
        // With IS_FIRST_IN marked and the user logged in, the splash screen must route to
        // ZmhMainActivity.
        AppPrefs.setMarked("IS_FIRST_IN", true);
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        Intent route = shadowOf(app).getNextStartedActivity();
        assertEquals(ZmhMainActivity.class.getName(), route.getComponent().getClassName());
        ZmhMainActivity main = Robolectric.buildActivity(ZmhMainActivity.class, route).setup().get();
        ViewPager pages = main.findViewById(R.id.vp_main);

        ViewPager circleTabs = page(main, CircleEntranceFragment.class).getView().findViewById(com.brasanix.circle.R.id.viewpager);
        // The circle tab's pager keeps its fragments in the adapter; index 1 is the recommended
        // list, whose hot list must load more than one item.
        PostRecommendedFragment recommended = (PostRecommendedFragment) ((CircleViewPageAdapter) circleTabs.getAdapter()).getFragments().get(1);
        waitFor(() -> recommended.getHotAdapter().getData().size() > 1);

        tab(main, 1, R.id.tab_rl).performClick();
        // The tab tap must move the main pager to page 1, where the shop fragment loads.
        assertEquals(1, pages.getCurrentItem());
        ShopHomeFragment shop = page(main, ShopHomeFragment.class);
        waitFor(() -> texts(shop.getView()).contains("美妆|"));

        tab(main, 2, R.id.tab_rl).performClick();
        assertEquals(2, pages.getCurrentItem());
        // The nickname expected on the personal tab is read from the user's record in the store.
        String name = StandInServer.store().find("users", "userId", "10001").get("nickName").getAsString();
        TextView shown = page(main, PersonalCenterFragment.class).getView().findViewById(com.brasanix.personal.R.id.tv_nickName);
        waitFor(() -> name.equals(shown.getText().toString()));
    }

    @Test
    public void thePersonalTabAsksALoggedOutUserToLogIn() {
        ZmhMainActivity main = Robolectric.buildActivity(ZmhMainActivity.class).setup().get();
        tab(main, 2, R.id.tab_rl).performClick();
        // With no login, the personal tab leaves the pager on page 0 and starts the phone login
        // screen instead.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
        assertEquals(PhoneLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMessageTabShowsTheUnreadCountAndAMessageEventReloadsIt() {
        // Unread count worked out from the store: each message to 10001 whose read flag is false
        // adds 1, so 2 unread messages out of 5 give 2.
        int unread = 0;
        for (JsonObject message : StandInServer.store().findAll("messages", "toUserId", "10001")) {
            unread += message.get("read").getAsBoolean() ? 0 : 1;
        }
        // Registered before the screen opens, so the first count it posts is not missed;
        // unregistered in finally so later tests do not deliver to this instance.
        EventBus.getDefault().register(this);
        try {
            ZmhMainActivity main = open(false);
            waitFor(() -> !totals.isEmpty());
            assertEquals(unread, totals.get(0).getCount());
            // The badge is visible only when the count is above zero.
            assertEquals(unread > 0 ? View.VISIBLE : View.GONE, tab(main, 2, R.id.redText).getVisibility());

            // A type-1 message with count 0 is posted; onTotal ignores it, so a second entry can
            // only come from the screen posting a new count.
            EventBus.getDefault().post(new EventMainMessage(1, 0));
            waitFor(() -> totals.size() == 2);
            assertEquals(unread, totals.get(1).getCount());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void aCopiedLiveCommandWithAnOddIdIsDroppedWithoutACrash() {
        // A copied live command whose id is not numeric; opening the main screen must clear the
        // clipboard without crashing.
        DeviceUtil.setClipboardText(RuntimeEnvironment.getApplication(), "ZALLALIN:livetest&liveId=12a");
        ZmhMainActivity main = open(false);
        assertEquals("", DeviceUtil.getClipboardText(main));
    }

    @Test
    public void aNewerVersionShowsItsUpdateDialog() {
        JsonObject newest = null;
        for (JsonElement version : StandInServer.store().all("appVersions")) {
            // Picks the stored version record 1.2.0; if several match, the last one wins.
            if ("1.2.0".equals(version.getAsJsonObject().get("version").getAsString())) {
                newest = version.getAsJsonObject();
            }
        }
        open(true);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AppUpdateDialog);
        Dialog update = ShadowDialog.getLatestDialog();
        // The dialog must show that record's update text exactly.
        assertEquals(newest.get("updateContent").getAsString(),
                ((TextView) update.findViewById(R.id.update_info)).getText().toString());

        update.findViewById(R.id.not_update_btn).performClick();
        assertFalse(update.isShowing());
    }

    @Test
    public void anUpToDateAppShowsNoUpdateDialog() {
        // Every version record other than 1.0 is collected first and removed after the scan,
        // leaving only 1.0 records.
        List<JsonObject> newer = new ArrayList<>();
        for (JsonElement version : StandInServer.store().all("appVersions")) {
            if (!"1.0".equals(version.getAsJsonObject().get("version").getAsString())) {
                newer.add(version.getAsJsonObject());
            }
        }
        for (JsonObject version : newer) {
            StandInServer.store().remove("appVersions", version);
        }
        try {
            open(true);
            // Waits for the privacy flag, then checks that no update dialog was shown at any
            // point.
            waitFor(() -> AppPrefs.isPrivacyShown());
            assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof AppUpdateDialog));
        } finally {
            // Restores the removed records so other tests still see them.
            for (JsonObject version : newer) {
                StandInServer.store().add("appVersions", version);
            }
        }
    }

    @Test
    public void thePrivacyDialogLinksToThePolicyPage() {
        ZmhMainActivity main = open(true);
        declineUpdate();
        // Declining the update leaves the privacy dialog as the latest, and it has set the privacy
        // flag.
        assertTrue(AppPrefs.isPrivacyShown());
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) privacy.findViewById(R.id.textinfo)).getText().toString().contains(main.getString(R.string.tip3)));

        // The dialog's cancel button is the one that opens the policy page, as a UrlActivity
        // loading WebUrls.PRIVACY_URL.
        privacy.findViewById(R.id.cancel_btn).performClick();
        Intent policy = shadowOf(main).getNextStartedActivity();
        assertEquals(UrlActivity.class.getName(), policy.getComponent().getClassName());
        UrlActivity page = Robolectric.buildActivity(UrlActivity.class, policy).setup().get();
        assertEquals(WebUrls.PRIVACY_URL, shadowOf((WebView) page.findViewById(R.id.wv_main2)).getLastLoadedUrl());
    }

    @Test
    public void theHomePopUpOpensItsTargetWhenTapped() {
        // With the privacy dialog marked as shown, the dialog awaited after declining the update
        // is the home pop-up with its round image.
        AppPrefs.setPrivacyShown(true);
        ZmhMainActivity main = open(true);
        declineUpdate();
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(com.brasanix.circle.R.id.roundImageView) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(com.brasanix.circle.R.id.roundImageView));
        assertEquals(NoConsultantActiviry.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
