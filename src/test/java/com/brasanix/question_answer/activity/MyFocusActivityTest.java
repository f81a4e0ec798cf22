/*
 * Drives the followed-content screen of user 10001 under Robolectric and checks it against the
 * StandInServer store. The question tab must list one row per questionAttentions record.
 * Unfollowing from a question's detail screen must drop one record and, after a refresh, one row.
 * The user tab must list one entry per follows record of that user.
 */
package com.brasanix.question_answer.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brasanix.question_answer.QA;
import com.brasanix.question_answer.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MyFocusActivityTest {

    /**
     * Counts the store's questionAttentions records whose userId is 10001; it is read again after
     * each step, so it reflects the unfollow.
     */
    private static int following() {
        return StandInServer.store().findAll("questionAttentions", "userId", "10001").size();
    }

    @Test
    public void followedQuestionsAreListedAndOneUnfollowedLeavesTheList() {
        QA.login("10001");
        MyFocusActivity focus = Robolectric.buildActivity(MyFocusActivity.class).setup().get();
        ViewPager pages = focus.findViewById(R.id.viewPage);
        pages.setCurrentItem(1);
        RecyclerView list = QA.loaded(QA.page(pages, 1).findViewById(R.id.recyclerView));
        // Taken before any change, so the later waits compare against before - 1: for example, 5
        // records must fall to 4.
        int before = following();
        assertEquals(before, list.getAdapter().getItemCount());

        QA.tap(list.getChildAt(0));
        AskDetailsActivity details = (AskDetailsActivity) QA.start(focus);
        TextView button = details.findViewById(R.id.focus);
        // Waits for the detail screen's follow button to show its followed-state label, so the tap
        // below is an unfollow.
        waitFor(() -> "取消关注".equals(button.getText().toString()));
        QA.tap(button);
        waitFor(() -> following() == before - 1);

        // The refresh layout of tab 1 is looked up again and refreshed so the list reloads from
        // the store.
        SmartRefreshLayout refresh = QA.page(pages, 1).findViewById(R.id.smartRefreshLayout);
        refresh.autoRefresh();
        waitFor(() -> list.getAdapter().getItemCount() == before - 1);
    }

    @Test
    public void theUserTabListsTheFollowedUsers() {
        QA.login("10001");
        MyFocusActivity focus = Robolectric.buildActivity(MyFocusActivity.class).setup().get();
        RecyclerView people = QA.page(focus.findViewById(R.id.viewPage), 0).findViewById(com.brasanix.personal.R.id.base_recycler);
        int follows = StandInServer.store().findAll("follows", "followerUserid", "10001").size();
        waitFor(() -> ((BaseQuickAdapter<?, ?>) people.getAdapter()).getData().size() == follows);
    }
}
