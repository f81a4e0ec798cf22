package com.brasanix.personal.fragment;

import android.view.View;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.brasanix.personal.Me;
import com.brasanix.personal.R;
import com.brasanix.personal.activity.CommentDetailActivity;
import com.brasanix.personal.entry.ChildCommentBean;
import com.brasanix.personal.entry.LoadMoreBean;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CommentFragmentTest {

    /** The comments on the user's posts are listed; one opens its details with its first replies and a "more" row. */
    @Test
    public void aCommentOpensWithItsReplies() {
        Me.login("10001");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommentFragment comments = new CommentFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, comments).commitNow();
        // Both seeded comments must be present before a row index can be chosen.
        waitFor(() -> comments.getComments().size() == 2);

        // The order of the two comments is not fixed, so the row for comment "1" is chosen from
        // the loaded list: index 0 if it came first, otherwise 1.
        int row = "1".equals(comments.getComments().get(0).getCommentId()) ? 0 : 1;
        RecyclerView list = comments.getView().findViewById(R.id.base_recycler);
        Me.layOut(list);
        list.getChildAt(row).performClick();
        CommentDetailActivity detail = Me.<CommentDetailActivity>next(host).get();
        waitFor(() -> detail.getItems().size() > 1);
        // Rows are counted by type, so the parent comment and any other rows in the list do not
        // change the two counts.
        assertEquals(2, detail.getItems().stream().filter(item -> item instanceof ChildCommentBean).count());
        assertEquals(1, detail.getItems().stream().filter(item -> item instanceof LoadMoreBean).count());
    }

    /** A comment deleted once its details are open: pulling the details to refresh ends, the header does not spin on. */
    @Test
    public void aPullOnADeletedCommentEndsTheRefresh() {
        Me.login("10001");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommentFragment comments = new CommentFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, comments).commitNow();
        waitFor(() -> comments.getComments().size() == 2);
        RecyclerView list = comments.getView().findViewById(R.id.base_recycler);
        Me.layOut(list);
        list.getChildAt("2".equals(comments.getComments().get(0).getCommentId()) ? 0 : 1).performClick();
        CommentDetailActivity detail = Me.<CommentDetailActivity>next(host).get();
        // The details must have loaded before the record is removed, so that the pull below is the
        // request that finds the comment gone.
        waitFor(() -> detail.getComment() != null);

        // find returns the stored object itself, and the finally block adds that same object back.
        JsonObject deleted = StandInServer.store().find("comments", "id", "2");
        StandInServer.store().remove("comments", deleted);
        try {
            SmartRefreshLayout refresh = detail.findViewById(R.id.swipe_refresh);
            refresh.autoRefresh();
            // Runs the work autoRefresh posted, so the refresh has really started before the wait
            // for its end.
            ShadowLooper.idleMainLooper();
            // RefreshState.None means the refresh has finished. If the failed request never closed
            // the header, this wait would not be met.
            waitFor(() -> refresh.getState() == RefreshState.None);
        } finally {
            // The comment is restored even when the wait or an assertion throws, because other
            // tests expect comment "2" to exist.
            StandInServer.store().add("comments", deleted);
        }
    }

    /** A user with no comments gets the empty page once the list is loaded. */
    @Test
    public void noCommentsShowTheEmptyPage() {
        // This seeded user has no comments.
        Me.login("10014");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommentFragment comments = new CommentFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, comments).commitNow();
        // The hidden loading view is the sign that the load has ended. An empty result changes no
        // list size, so a size cannot be waited on here.
        waitFor(() -> comments.getView().findViewById(R.id.llLoading).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, comments.getView().findViewById(R.id.tv_empty).getVisibility());
    }
}
