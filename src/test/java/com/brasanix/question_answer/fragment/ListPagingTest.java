/*
 * Adds AskAnswerFragment and MyFocusQuestionAnswerFragment to a plain host activity, seeds the
 * StandInServer store with numbered questions and follows, and checks page sizes, the load-more
 * switch, and which state page is visible. Each test works in its own category: 41, 42 or 43.
 */
package com.brasanix.question_answer.fragment;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brasanix.question_answer.QA;
import com.brasanix.question_answer.R;
import com.brasanix.tools.prefs.AppPrefs;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The lists' paging: ten a page, a next page added, and the empty and error pages of a first page. */
@RunWith(RobolectricTestRunner.class)
public class ListPagingTest {

    /**
     * Built as a field, so each test method's new test instance gets a fresh host activity.
     */
    private final AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    private <T extends Fragment> T show(T fragment) {
        // commitNow adds the fragment synchronously into the content view, so getView is ready on
        // return.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The state page shown over the list (the list itself when it has items), as LoadSir lays them out. */
    private static View shownPage(Fragment fragment) {
        ViewGroup pages = (ViewGroup) fragment.getView();
        // Checks children in order and takes the first visible one.
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getVisibility() == View.VISIBLE) {
                return pages.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    private static void addQuestions(String category, int count) {
        for (int i = 0; i < count; i++) {
            JsonObject question = new JsonObject();
            // Each category gets a block of 20 ids: in category 43, question 0 gets 9800 + 43 * 20
            // + 0 = 10660 and question 10 gets 10670.
            question.addProperty("id", 9800 + Integer.parseInt(category) * 20 + i);
            question.addProperty("appUserid", "10702");
            question.addProperty("articleTitle", "分页问题" + category + "-" + i);
            question.addProperty("categoryId", category);
            question.add("media", new JsonArray());
            // Question i is stamped at minute i, giving the questions distinct times.
            question.addProperty("createTime", String.format("2020-07-01 10:%02d:00", i));
            StandInServer.store().add("questions", question);
        }
    }

    @Test
    public void aFullPageAllowsTheNextWhichIsAddedAndAShortOneEndsIt() {
        // Eleven questions: the assertions expect a first page of 10 and one more on the next.
        addQuestions("41", 11);
        AskAnswerFragment fragment = AskAnswerFragment.Companion.newInstance("", true, true);
        // The type is set before show, so the first load already asks for category 41.
        fragment.setType("41");
        show(fragment);
        RecyclerView list = QA.loaded(fragment.getView().findViewById(R.id.recyclerView));
        SmartRefreshLayout refresh = fragment.getView().findViewById(R.id.smartRefreshLayout);
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(refresh.isEnableLoadMore());

        fragment.onLoadMore(refresh);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        // The second page brought 1 of up to 10 items, so load-more turns off; a refresh then goes
        // back to a single first page of 10.
        assertFalse(refresh.isEnableLoadMore());
        fragment.onRefresh(refresh);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void anEmptyFirstPageShowsTheEmptyPage() {
        AskAnswerFragment fragment = AskAnswerFragment.Companion.newInstance("", true, true);
        // No questions are added to category 42, so the first page comes back empty.
        fragment.setType("42");
        show(fragment);
        waitFor(() -> shownPage(fragment).findViewById(com.fensato.www.R.id.srcEmpty) != null);
        assertEquals("暂无内容哦", ((TextView) shownPage(fragment).findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void myFollowedQuestionsLoadTheSecondPageAfterTheFirst() {
        QA.login("10001");
        addQuestions("43", 11);
        for (int i = 0; i < 11; i++) {
            JsonObject follow = new JsonObject();
            follow.addProperty("userId", "10001");
            // Follows point at the ids addQuestions gave category 43, 10660 to 10670.
            follow.addProperty("questionId", String.valueOf(9800 + 43 * 20 + i));
            StandInServer.store().add("questionAttentions", follow);
        }
        // Counted after the additions, so it includes any follows the store already held for user
        // 10001.
        int following = StandInServer.store().findAll("questionAttentions", "userId", "10001").size();
        MyFocusQuestionAnswerFragment fragment = show(new MyFocusQuestionAnswerFragment());
        RecyclerView list = QA.loaded(fragment.getView().findViewById(R.id.recyclerView));
        assertEquals(10, list.getAdapter().getItemCount());

        fragment.onLoadMore(fragment.getView().findViewById(R.id.smartRefreshLayout));
        waitFor(() -> list.getAdapter().getItemCount() == following);
    }

    @Test
    public void aFailedFirstPageShowsTheErrorPage() {
        QA.login("10001");
        // Overwrites the login token after login, so the first page request is expected to fail
        // and show the error page with its error_btn.
        AppPrefs.putString("token", "expired");
        MyFocusQuestionAnswerFragment fragment = show(new MyFocusQuestionAnswerFragment());
        waitFor(() -> shownPage(fragment).findViewById(com.fensato.www.R.id.error_btn) != null);
    }
}
