/*
 * Drives LiveActivity end to end against StandInServer's store and the messaging SDK. Each test
 * logs a user in, opens a show by id, waits for a view or a stored row to change, then checks
 * views, started activities, the clipboard or stored values. A messaging listener added before
 * each test collects every custom room message as UTF-8 text in roomMessages. That lets tests
 * assert on the commands the screen sent. After each test the listener is removed and the activity
 * destroyed.
 */
package com.android.live.play;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.view.View;
import android.widget.TextView;
import android.support.v4.view.ViewPager;

import com.android.live.R;
import com.android.live.palyer.player.IjkVideoView;
import com.android.live.prepare.TCPCameraAnchorActivity;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.StandInServer;

import static com.android.live.LiveTests.logIn;
import static com.android.live.LiveTests.show;
import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest {

    private final List<String> roomMessages = new ArrayList<>();
    /**
     * Looks only at the first element of each message, and only when it is a custom element.
     * Returning false leaves the messages to the SDK's other listeners.
     */
    private final TIMMessageListener room = messages -> {
        for (TIMMessage message : messages) {
            if (message.getElement(0) instanceof TIMCustomElem) {
                roomMessages.add(new String(((TIMCustomElem) message.getElement(0)).getData(), StandardCharsets.UTF_8));
            }
        }
        return false;
    };
    private ActivityController<LiveActivity> controller;
    private LiveActivity screen;

    @Before
    public void watch() {
        // Added before the activity opens, so the message sent on joining is collected too.
        TIMManager.getInstance().addMessageListener(room);
    }

    @After
    public void leave() {
        // Removed before destroy, so nothing the activity sends while shutting down lands in the
        // next test's list.
        TIMManager.getInstance().removeMessageListener(room);
        controller.destroy();
    }

    private void open(String userId, String name, int liveId) {
        logIn(userId, name);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class).putExtra("live_id", liveId);
        controller = Robolectric.buildActivity(LiveActivity.class, intent).setup();
        screen = controller.get();
    }

    @Test
    public void viewerJoinsWritesAndSeesTheMessage() {
        open("10003", "小雨", 1);
        // A stored entry row for user 10003 shows the join reached the server. The idle then runs
        // pending main-looper work before the check for a cmd 2 room message.
        waitFor(() -> StandInServer.store().findAll("liveEntries", "userId", "10003").size() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(roomMessages.stream().anyMatch(m -> m.contains("\"cmd\":\"2\"")));

        screen.findViewById(R.id.btn_message_input).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input_message)).setText("大家好");
        input.findViewById(R.id.confrim_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ListView messages = screen.findViewById(R.id.im_msg_listview);
        // The sender's own line is expected as the last row, prefixed with 我 instead of the
        // nickname.
        assertEquals("我：大家好", ((TextView) messages.getAdapter().getView(messages.getAdapter().getCount() - 1, null, messages)).getText().toString());
        assertTrue(roomMessages.stream().anyMatch(m -> m.contains("大家好")));
    }

    @Test
    public void viewerLikesAndTheLikesAreSavedTogether() {
        open("10004", "大海", 1);
        TextView likes = screen.findViewById(R.id.tvZanCount);
        // Waits until the count text ends in w+ before reading the stored total.
        waitFor(() -> likes.getText().toString().endsWith("w+"));
        int before = StandInServer.store().find("liveshows", "id", "1").get("liveshowThumbsUp").getAsInt();

        screen.findViewById(R.id.btnZan).performClick();
        screen.findViewById(R.id.btnZan).performClick();
        // Two taps, then 3.1 s of main-looper time. The test expects both likes to be saved,
        // raising the stored total by exactly 2, and a cmd 4 message carrying praiseCount.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        waitFor(() -> StandInServer.store().find("liveshows", "id", "1").get("liveshowThumbsUp").getAsInt() == before + 2);
        assertTrue(roomMessages.stream().anyMatch(m -> m.contains("\"cmd\":\"4\"") && m.contains("praiseCount")));
    }

    @Test
    public void viewerOpensTheGoodsAndAGoodsPage() {
        open("10004", "大海", 1);
        waitFor(() -> ((TextView) screen.findViewById(R.id.tvTitle)).getText().length() > 0);
        screen.findViewById(R.id.btnShop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog goods = ShadowDialog.getLatestDialog();
        RecyclerView list = goods.findViewById(R.id.rvContent);
        waitFor(() -> list.getChildCount() > 0);
        // Show 1's goods dialog is expected to title itself with a count of three.
        assertEquals("全部商品(3)", ((TextView) goods.findViewById(R.id.tvShopName)).getText().toString());

        list.getChildAt(0).performClick();
        Intent page = shadowOf(screen).getNextStartedActivity();
        // Tapping the first row should start a page carrying proId 600001.
        assertEquals("600001", page.getStringExtra("proId"));
    }

    @Test
    public void viewerSharesTheShow() {
        open("10004", "大海", 1);
        waitFor(() -> ((TextView) screen.findViewById(R.id.tvTitle)).getText().length() > 0);
        int shares = StandInServer.store().find("liveshows", "id", "1").get("shareNum").getAsInt();
        // Share path: the menu, then its share item, then the link option. The copied text is
        // expected to hold liveId=1, and the stored shareNum to rise by one.
        screen.findViewById(R.id.btnDanmu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.llShare).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.link_share).performClick();

        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("liveId=1"));
        waitFor(() -> StandInServer.store().find("liveshows", "id", "1").get("shareNum").getAsInt() == shares + 1);
    }

    @Test
    public void mutedViewerIsToldAndCannotWrite() {
        // Sets up a silenced member straight through messaging. Users 10002 and 10006 join
        // room_10002, then 10002 gives 10006 a silence of 600, before 10006 opens show 1.
        TIMManager.getInstance().login("10002", "", null);
        TIMGroupManager.getInstance().applyJoinGroup("room_10002", "", null);
        TIMManager.getInstance().login("10006", "", null);
        TIMGroupManager.getInstance().applyJoinGroup("room_10002", "", null);
        TIMManager.getInstance().login("10002", "", null);
        TIMGroupManager.getInstance().modifyMemberInfo(new TIMGroupManager.ModifyMemberInfoParam("room_10002", "10006").setSilence(600), null);

        open("10006", "新用户", 1);
        TextView hint = screen.findViewById(R.id.tvMessage);
        // Once the hint mentions 禁言, tapping the input should show the muted toast instead of the
        // dialog.
        waitFor(() -> hint.getText().toString().contains("禁言"));
        screen.findViewById(R.id.btn_message_input).performClick();
        assertEquals("您已经被禁言", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void endedShowPlaysItsReplay() {
        // Show 3 is expected to play as a replay: its replay goods button shows, the player
        // starts, and the member count reads 106.
        open("10004", "大海", 3);
        View replayGoods = screen.findViewById(R.id.btnPlayBackShop);
        waitFor(() -> replayGoods.getVisibility() == View.VISIBLE);
        IjkVideoView player = screen.findViewById(R.id.anchor_video_view);
        waitFor(player::isPlaying);
        assertEquals("106", ((TextView) screen.findViewById(R.id.anchor_tv_member_counts)).getText().toString());
    }

    @Test
    public void viewerOpensAShowOfAListAndSwipesToTheOthers() {
        logIn("10004", "大海");
        // Passes show ids 1 and 8 as the list with show 8 opened, so the pager is expected to have
        // two pages and start on index 1, where 8 sits.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class).putExtra("live_id", 8)
                .putExtra("live", show("8")).putExtra("live_list", new ArrayList<>(Arrays.asList(1, 8)));
        controller = Robolectric.buildActivity(LiveActivity.class, intent).setup();
        ViewPager pages = controller.get().findViewById(R.id.vp);
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(1, pages.getCurrentItem());
    }

    @Test
    public void anchorStartsTheirPreviewNow() {
        // User 10001 on show 5 is expected to see the start button. Confirming should store
        // liveshowStatus 2, finish this screen and start TCPCameraAnchorActivity.
        open("10001", "小美", 5);
        View start = screen.findViewById(R.id.tvCreateLive);
        waitFor(() -> start.getVisibility() == View.VISIBLE);
        start.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        waitFor(() -> screen.isFinishing());

        assertEquals("2", StandInServer.store().find("liveshows", "id", "5").get("liveshowStatus").getAsString());
        Intent anchor = shadowOf(screen).getNextStartedActivity();
        assertEquals(TCPCameraAnchorActivity.class.getName(), anchor.getComponent().getClassName());
    }

    @Test
    public void swipingAwayFromTheShowOpenedInTheListEndsItsVisit() {
        logIn("10003", "小雨");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class).putExtra("live_id", 8)
                .putExtra("live", show("8")).putExtra("live_list", new ArrayList<>(Arrays.asList(1, 8)));
        controller = Robolectric.buildActivity(LiveActivity.class, intent).setup();
        // Opening show 8 should leave exactly one open visit for 10003; swiping to index 0 should
        // close it.
        waitFor(() -> openVisitsTo8("10003") == 1);

        ((ViewPager) controller.get().findViewById(R.id.vp)).setCurrentItem(0);
        waitFor(() -> openVisitsTo8("10003") == 0);
    }

    /**
     * Counts this user's entry rows for show 8 that have no exitTime yet; the tests wait for this
     * to be 1 or 0.
     */
    private static long openVisitsTo8(String userId) {
        return StandInServer.store().findAll("liveEntries", "liveshowId", "8").stream()
                .filter(entry -> entry.get("userId").getAsString().equals(userId) && !entry.has("exitTime")).count();
    }
}
