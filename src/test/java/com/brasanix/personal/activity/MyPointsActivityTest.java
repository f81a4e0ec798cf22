/*
 * Tests the points pages reached from sign-in: the balance, details and rank, two course tasks
 * that earn points, and the exchange page. myPoints opens the points page for a user and waits for
 * its task list, openTask finds a task row by its actionCode and clicks its button, and rewarded
 * checks the store's pointsRecords for the earned entry. Course tests end with that store check or
 * with a new PointDialog, so the reward is seen either where the store records it or where the
 * page reports it.
 */
package com.brasanix.personal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.live.palyer.controller.VideoGuideController;
import com.android.live.palyer.player.IjkVideoView;
import com.brasanix.personal.Me;
import com.brasanix.personal.R;
import com.brasanix.customviews.dialog.PointDialog;
import com.brasanix.personal.entry.PointData;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyPointsActivityTest {

    /** Sign in -> my points, with the tasks listed. */
    private static MyPointsActivity myPoints(String userId) {
        Me.login(userId);
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn.findViewById(R.id.layout_signin_integral).performClick();
        MyPointsActivity points = Me.<MyPointsActivity>next(signIn).get();
        RecyclerView tasks = points.findViewById(R.id.base_recycler);
        // More than two items must be shown before returning, so openTask can look up task rows.
        waitFor(() -> tasks.getAdapter().getItemCount() > 2);
        return points;
    }

    /** The task's button, on its row of the laid out list. */
    private static void openTask(MyPointsActivity points, String actionCode) {
        RecyclerView tasks = points.findViewById(R.id.base_recycler);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) tasks.getAdapter();
        int row = 0;
        // Rows that aren't PointData are skipped; an actionCode not in the list runs the index
        // past the end and throws.
        while (!(adapter.getData().get(row) instanceof PointData) || !actionCode.equals(((PointData) adapter.getData().get(row)).getActionCode())) {
            row++;
        }
        tasks.scrollToPosition(row);
        Me.layOut(tasks);
        // Scrolling to the row and laying out the list first gives it a view holder, which
        // findViewHolderForAdapterPosition needs.
        tasks.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_button).performClick();
    }

    private static boolean rewarded(String userId, String actionCode) {
        // True once any pointsRecords entry of the user has the given actionCode, so it is meant
        // to be polled with waitFor.
        return StandInServer.store().findAll("pointsRecords", "userId", userId).stream()
                .anyMatch(record -> actionCode.equals(record.get("actionCode").getAsString()));
    }

    /** My points shows the user's points; its details and the week's rank are listed. */
    @Test
    public void thePointsTheirDetailsAndTheRankAreShown() {
        MyPointsActivity points = myPoints("10001");
        com.google.gson.JsonObject me = StandInServer.store().find("users", "userId", "10001");
        // A user with no points field is expected to show "0".
        String points0 = me.has("points") ? me.get("points").getAsString() : "0";
        assertEquals(points0, ((TextView) points.findViewById(R.id.tv_points)).getText().toString());

        points.findViewById(R.id.tv_point_detail).performClick();
        MyPointDetailActivity details = Me.<MyPointDetailActivity>next(points).get();
        RecyclerView flows = details.findViewById(R.id.base_recycler);
        waitFor(() -> flows.getAdapter().getItemCount() > 1);

        points.findViewById(R.id.tv_point_rank).performClick();
        PointRankActivity rank = Me.<PointRankActivity>next(points).get();
        TextView first = rank.findViewById(R.id.tv_first_name);
        waitFor(() -> first.getText().length() > 0);
        // The expected first place is the user with the most points, missing points counted as 0;
        // with strict > a tie keeps the earlier user, e.g. 300, 500, 500 picks the first 500.
        String top = "";
        int most = -1;
        for (com.google.gson.JsonElement user : StandInServer.store().all("users")) {
            int held = user.getAsJsonObject().has("points") ? user.getAsJsonObject().get("points").getAsInt() : 0;
            if (held > most) {
                most = held;
                top = user.getAsJsonObject().get("nickName").getAsString();
            }
        }
        assertEquals(top, first.getText().toString());
    }

    /** The copy tutorial task opens the image course; read to its end, it earns the task's points. */
    @Test
    public void theImageCourseReadToItsEndEarnsPoints() {
        MyPointsActivity points = myPoints("10012");
        openTask(points, "COPY_TITLE");
        ImageCourseActivity course = Me.<ImageCourseActivity>next(points).get();
        ScrollView scroll = course.findViewById(R.id.scrollView);
        Me.layOut(scroll);
        // Only an ACTION_UP at (0, 0) is dispatched, with no down before it; the reward check
        // below shows the page took it as read to the end.
        scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        waitFor(() -> rewarded("10012", "COPY_TITLE"));
    }

    /** The saving tutorial task opens the video course; played to its end, it earns the task's points. */
    @Test
    public void theVideoCourseWatchedToItsEndEarnsPoints() {
        MyPointsActivity points = myPoints("10013");
        openTask(points, "SAVING_TUTORIAL");
        VideoCourseActivity course = Me.<VideoCourseActivity>next(points).get();
        ViewGroup video = course.findViewById(R.id.videoView);
        // The controller is found among the video view's children, the last match kept; it stays
        // null if none matches.
        VideoGuideController controller = null;
        for (int i = 0; i < video.getChildCount(); i++) {
            View child = video.getChildAt(i);
            if (child instanceof VideoGuideController) {
                controller = (VideoGuideController) child;
            }
        }
        // The completed state is set directly on the controller, with no playback run in the test.
        controller.setPlayState(IjkVideoView.STATE_PLAYBACK_COMPLETED);
        waitFor(() -> rewarded("10013", "SAVING_TUTORIAL"));
    }

    /** A course closing cancels its own points request, not the one another course is waiting on. */
    @Test
    public void anotherCourseClosingLeavesThePointsOfTheFirst() {
        MyPointsActivity points = myPoints("10015");
        openTask(points, "SAVING_TUTORIAL");
        // The video course is kept as its controller, so it can be closed later while the image
        // course is open.
        ActivityController<VideoCourseActivity> video = Me.next(points);
        openTask(points, "COPY_TITLE");
        ImageCourseActivity course = Me.<ImageCourseActivity>next(points).get();
        // The dialog shown before is noted, so the wait needs a new PointDialog rather than one
        // already shown.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        ScrollView scroll = course.findViewById(R.id.scrollView);
        Me.layOut(scroll);
        scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // The video course is paused, stopped and destroyed after the image course's touch, so its
        // closing happens while the image course's request may still be waiting.
        video.pause().stop().destroy();
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof PointDialog);
    }

    /** Change points: the exchange page opens with the user's id and token. */
    @Test
    public void theExchangePageOpensForTheUser() {
        Me.login("10014");
        ARouter.getInstance().build("/center/change/point").navigation(RuntimeEnvironment.getApplication());
        ChangePointsActivity page = Robolectric.buildActivity(ChangePointsActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        String url = shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        // The user id must appear as both userId and relationBizId, followed by simt_token; the
        // token's value isn't checked.
        assertTrue(url, url.contains("userId=10014&relationBizId=10014&simt_token="));
    }
}
