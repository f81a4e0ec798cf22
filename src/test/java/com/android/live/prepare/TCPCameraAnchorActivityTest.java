/*
 * Drives the portrait host screen for show 6 in room room_10005. Before each test the host logs
 * in, the screen is built with the bean from show("6") and set up, and the main looper is idled.
 * One viewer is then joined through asViewer, and @After destroys the screen. Tests add more
 * viewer events with asViewer and check the chat and counters, the goods and audience dialogs,
 * muting, link sharing, stopping with its summary, keeping the beauty sheet across recreation, and
 * emptying the room when a screen is left early.
 */
package com.android.live.prepare;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.live.R;
import com.android.live.comment.beauty.TCBeautyControl;
import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMGroupManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

import static com.android.live.LiveTests.asViewer;
import static com.android.live.LiveTests.logIn;
import static com.android.live.LiveTests.show;
import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TCPCameraAnchorActivityTest {

    /**
     * In these tests a room is named room_ followed by the host's user id; the early-exit test
     * relies on this for room_10001.
     */
    private static final String ROOM = "room_10005";
    private ActivityController<TCPCameraAnchorActivity> controller;
    private TCPCameraAnchorActivity anchor;

    @Before
    public void goOnTheAir() {
        logIn("10005", "李娜");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TCPCameraAnchorActivity.class).putExtra("add_live_bean", show("6"));
        controller = Robolectric.buildActivity(TCPCameraAnchorActivity.class, intent).setup();
        anchor = controller.get();
        // Runs the screen's posted startup work before the first viewer event is sent to the room.
        shadowOf(Looper.getMainLooper()).idle();
        asViewer(ROOM, "10002", "阿杰", "2", "");
    }

    @After
    public void closeTheScreen() {
        controller.destroy();
    }

    /**
     * Builds a fresh view from the adapter instead of reading a laid-out row, so a line can be
     * read even if the list was never measured.
     */
    private String chatLine(int position) {
        ListView messages = anchor.findViewById(R.id.im_msg_listview);
        return ((TextView) messages.getAdapter().getView(position, null, messages)).getText().toString();
    }

    @Test
    public void anchorSeesViewersMessagesAndLikes() {
        asViewer(ROOM, "10002", "阿杰", "1", "主播好");
        asViewer(ROOM, "10003", "小雨", "2", "");
        // Together with the viewer joined in setup, this gives a join notice, then the chat text,
        // two members, and a like total of 3 taken from the praiseCount in the payload.
        asViewer(ROOM, "10003", "小雨", "4", "{\"imId\":\"10003\",\"praiseCount\":3}");

        assertEquals("通知：阿杰加入直播", chatLine(0));
        assertEquals("阿杰：主播好", chatLine(1));
        assertEquals("2", ((TextView) anchor.findViewById(R.id.anchor_tv_member_counts)).getText().toString());
        assertEquals("3", ((TextView) anchor.findViewById(R.id.tvZanCount)).getText().toString());
    }

    @Test
    public void anchorShowsTheGoodsOnSale() {
        anchor.findViewById(R.id.btnShop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog goods = ShadowDialog.getLatestDialog();
        RecyclerView list = goods.findViewById(R.id.rvContent);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Show 6 has two goods on sale, and the goods dialog title carries that count.
        assertEquals("全部商品(2)", ((TextView) goods.findViewById(R.id.tvShopName)).getText().toString());
    }

    @Test
    public void anchorMutesAViewerFromTheAudienceList() {
        anchor.findViewById(R.id.pusherInfo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog audience = ShadowDialog.getLatestDialog();
        RecyclerView list = audience.findViewById(R.id.rvContent);
        waitFor(() -> list.getChildCount() > 0);
        // The audience count is 1: only the viewer from setup is listed, not the host.
        assertEquals("在线观众(1)", ((TextView) audience.findViewById(R.id.tvTitle)).getText().toString());

        list.getChildAt(0).findViewById(R.id.tvMuteType).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Muting from the list sets a silence time on that viewer's group membership, and the row
        // then shows the cancel label.
        assertTrue(TIMGroupManager.getInstance().membersNow(ROOM).stream()
                .anyMatch(member -> member.getUser().equals("10002") && member.getSilenceSeconds() > 0));
        assertEquals("取消禁言", ((TextView) list.getChildAt(0).findViewById(R.id.tvMuteType)).getText().toString());
    }

    @Test
    public void anchorSharesTheShowsLink() {
        anchor.findViewById(R.id.btnShare).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.link_share).performClick();
        ClipboardManager clipboard = (ClipboardManager) anchor.getSystemService(Context.CLIPBOARD_SERVICE);
        // Link sharing copies text that contains the show's id, liveId=6, to the clipboard.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("liveId=6"));
    }

    @Test
    public void stoppingShowsTheSummaryOfTheShow() {
        asViewer(ROOM, "10002", "阿杰", "1", "好看");
        anchor.findViewById(R.id.btn_close).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        // The summary replaces the confirm dialog, so the test waits until the latest dialog is
        // the one holding llGoDetail.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.llGoDetail) != null);

        JsonObject stopped = StandInServer.store().find("liveshows", "id", "6");
        assertEquals("1", stopped.get("liveshowStatus").getAsString());
        // One viewer and one chat message give a maximum online count of 1 and an interactivity
        // count of 1 on the stopped show, whose status becomes "1".
        assertEquals("1", stopped.get("maxOnlineNum").getAsString());
        assertEquals("1", stopped.get("interactivityNum").getAsString());
        ShadowDialog.getLatestDialog().findViewById(R.id.llGoDetail).performClick();
        assertEquals(LiveStopDetailActivity.class.getName(), shadowOf(anchor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void beautySheetShownStaysWhenTheScreenIsMadeAgain() {
        anchor.findViewById(R.id.beauty_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate() replaces the activity instance, so anchor is fetched again below; @After then
        // destroys the new instance.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        anchor = controller.get();
        assertTrue(anchor.getFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TCBeautyControl));
        // After recreation the beauty fragment is still attached, and the host is still a member
        // of the room.
        assertTrue(TIMGroupManager.getInstance().membersNow(ROOM).stream().anyMatch(member -> member.getUser().equals("10005")));
    }

    @Test
    public void screenLeftBeforeItsRoomOpensClosesTheRoom() {
        logIn("10001", "小美");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TCPCameraAnchorActivity.class).putExtra("add_live_bean", show("5"));
        // This second host's screen is taken through its whole lifecycle without idling, so it is
        // destroyed before its posted work runs. Idling afterwards must still leave room_10001
        // with no members.
        Robolectric.buildActivity(TCPCameraAnchorActivity.class, intent).create().start().resume().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TIMGroupManager.getInstance().membersNow("room_10001").isEmpty());
    }
}
