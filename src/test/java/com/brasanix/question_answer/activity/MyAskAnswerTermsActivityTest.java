/*
 * Tests the screen listing user 10001's own questions and answers, opened straight on the tab
 * given by the "skip_page" extra. row finds a list row by its item and brings it on screen. The
 * tests delete an added answer, invite people to question 503 and filter and search them, pull the
 * invite search before any key is typed, edit 503 with two pictures and list the questions the
 * user was invited to. The pictures added to 503 stay in the store afterwards.
 */
package com.brasanix.question_answer.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brasanix.question_answer.QA;
import com.brasanix.question_answer.R;
import com.brasanix.question_answer.adapter.InvitedAnswerAdapter;
import com.brasanix.question_answer.adapter.MyAskAnswerAdapter;
import com.brasanix.question_answer.bean.ListItemUnifiedBean;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyAskAnswerTermsActivityTest {

    /**
     * Logs in before building, so the screen's requests carry user 10001.
     */
    private MyAskAnswerTermsActivity open(int page) {
        QA.login("10001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAskAnswerTermsActivity.class)
                .putExtra("skip_page", page);
        return Robolectric.buildActivity(MyAskAnswerTermsActivity.class, intent).setup().get();
    }

    /** The row of the list whose item the test picks. */
    private static View row(RecyclerView list, java.util.function.Predicate<ListItemUnifiedBean> which) {
        MyAskAnswerAdapter adapter = (MyAskAnswerAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (which.test(adapter.getItems().get(i))) {
                list.scrollToPosition(i);
                QA.layout(list);
                return list.getLayoutManager().findViewByPosition(i);
            }
        }
        throw new AssertionError("no such row");
    }

    @Test
    public void myQuestionsAndAnswersAreListedAndAnAnswerIsDeleted() {
        // The answer is added for user 10001 so that there is an answer of theirs to delete.
        JsonObject answer = new JsonObject();
        answer.addProperty("id", 9701);
        answer.addProperty("parentId", "502");
        answer.addProperty("appUserid", "10001");
        answer.addProperty("articleExtractContent", "先休息几天再慢慢恢复训练。");
        answer.addProperty("createTime", "2020-06-06 08:00:00");
        StandInServer.store().add("answers", answer);

        MyAskAnswerTermsActivity mine = open(0);
        RecyclerView list = QA.loaded(QA.page(mine.findViewById(R.id.viewPage), 0).findViewById(R.id.recyclerView));
        // The tab mixes the user's questions and answers. For example, 2 questions and 3 answers
        // give 5 rows.
        int count = StandInServer.store().findAll("questions", "appUserid", "10001").size()
                + StandInServer.store().findAll("answers", "appUserid", "10001").size();
        assertEquals(count, list.getAdapter().getItemCount());

        // Rows carrying an answer are answers, and id 9701 is the one added above.
        View mineAnswer = row(list, item -> item.getAnswerRes() != null && item.getAnswerRes().getId() == 9701);
        QA.tap(mineAnswer.findViewById(R.id.menuDelete));
        QA.tap(QA.dialog(mine).findViewById(R.id.confirm));
        // The record leaves the store before the list drops a row.
        waitFor(() -> QA.item("answers", "id", "9701") == null);
        waitFor(() -> list.getAdapter().getItemCount() == count - 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void othersAreInvitedToAnswerMyQuestionAndFoundByName() {
        MyAskAnswerTermsActivity mine = open(0);
        RecyclerView list = QA.loaded(QA.page(mine.findViewById(R.id.viewPage), 0).findViewById(R.id.recyclerView));
        // Question rows carry no answer, and 503 is one of the user's questions.
        View question = row(list, item -> item.getId() == 503 && item.getAnswerRes() == null);
        QA.tap(question.findViewById(R.id.invitation));
        InvitedAnswerActivity invite = (InvitedAnswerActivity) QA.start(mine);

        // The people related to the question: all but the asker.
        RecyclerView people = QA.loaded(invite.findViewById(R.id.recyclerView));
        assertTrue(people.getAdapter().getItemCount() >= 3);
        InvitedAnswerAdapter adapter = (InvitedAnswerAdapter) people.getAdapter();
        // The first person's id is kept to find the invite record later.
        String invited = adapter.getItems().get(0).getUserId();
        QA.tap(people.getChildAt(0).findViewById(R.id.invitation));
        // isInvite becomes "1" after the tap. The new layout rebinds the row so its label can be
        // read.
        waitFor(() -> "1".equals(adapter.getItems().get(0).getIsInvite()));
        QA.layout(people);
        assertEquals("已邀请", ((TextView) people.getChildAt(0).findViewById(R.id.invitation)).getText().toString());
        // The invite is looked up by invitee and question, and the inviter must be 10001.
        JsonObject invitation = StandInServer.store().findAll("questionInvites", "beInvite", invited).stream()
                .filter(i -> "503".equals(i.get("questionId").getAsString())).findAny().orElse(null);
        assertEquals("10001", invitation.get("userId").getAsString());

        // Those I follow only.
        QA.tap(invite.findViewById(R.id.selectFouceText));
        java.util.Set<String> followed = new java.util.HashSet<>();
        StandInServer.store().findAll("follows", "followerUserid", "10001").forEach(f -> followed.add(f.get("starUserid").getAsString()));
        // The item count guard is needed because allMatch is true on an empty list.
        waitFor(() -> adapter.getItemCount() > 0 && adapter.getItems().stream().allMatch(p -> followed.contains(p.getUserId())));
        assertTrue(adapter.getItems().stream().anyMatch(p -> "10701".equals(p.getUserId())));

        QA.tap(invite.findViewById(R.id.search));
        SearchInvitedAnswerActivity search = (SearchInvitedAnswerActivity) QA.start(invite);
        EditText key = search.findViewById(R.id.etKey);
        // A key of only spaces is refused like an empty one.
        key.setText("  ");
        key.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入您要搜索的关键词", ShadowToast.getTextOfLatestToast());
        key.setText("王老师");
        key.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = QA.loaded(search.findViewById(R.id.recyclerView));
        assertEquals(1, found.getAdapter().getItemCount());
        assertEquals("营养师王老师", ((TextView) found.getChildAt(0).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void theInviteSearchIsPulledDownBeforeAKeywordIsTyped() {
        MyAskAnswerTermsActivity mine = open(0);
        RecyclerView list = QA.loaded(QA.page(mine.findViewById(R.id.viewPage), 0).findViewById(R.id.recyclerView));
        QA.tap(row(list, item -> item.getId() == 503 && item.getAnswerRes() == null).findViewById(R.id.invitation));
        InvitedAnswerActivity invite = (InvitedAnswerActivity) QA.start(mine);
        QA.tap(invite.findViewById(R.id.search));
        SearchInvitedAnswerActivity search = (SearchInvitedAnswerActivity) QA.start(invite);
        // The pull comes before any key is typed.
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = search.findViewById(R.id.smartRefreshLayout);
        refresh.autoRefresh();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // One pass of the looper must be enough for the refresh to end instead of spinning.
        assertEquals(com.scwang.smartrefresh.layout.constant.RefreshState.None, refresh.getState());
    }

    @Test
    public void myQuestionWithPicturesIsEditedAndKeepsThem() {
        // The pictures are added to the stored question object itself, which the later assertions
        // read back.
        JsonObject question = QA.item("questions", "id", "503");
        com.google.gson.JsonArray media = new com.google.gson.JsonArray();
        for (String name : new String[]{"bowl", "egg"}) {
            JsonObject picture = new JsonObject();
            picture.addProperty("imageUrl", "http://img.example/" + name + ".png");
            picture.addProperty("width", "640");
            picture.addProperty("height", "480");
            media.add(picture);
        }
        question.add("media", media);

        MyAskAnswerTermsActivity mine = open(0);
        RecyclerView list = QA.loaded(QA.page(mine.findViewById(R.id.viewPage), 0).findViewById(R.id.recyclerView));
        QA.tap(row(list, item -> item.getId() == 503 && item.getAnswerRes() == null).findViewById(R.id.edit));
        PostQuestionsActivity edit = (PostQuestionsActivity) QA.start(mine);
        QA.layout(edit.findViewById(R.id.recyclerView));
        waitFor(() -> edit.getHeadViewHolder() != null && edit.getSortList().size() > 0);
        // the head, the two pictures and the add item
        assertEquals(4, edit.getSelectList().size());
        edit.getHeadViewHolder().getTitleEdit().setText("早餐怎么吃更健康更顶饱");
        QA.tap(edit.findViewById(R.id.release));
        waitFor(edit::isFinishing);
        // The saved title ends with "?" although it was typed without one.
        assertEquals("早餐怎么吃更健康更顶饱?", question.get("articleTitle").getAsString());
        // The second picture is still the egg, so the saved list keeps both pictures in their
        // order.
        assertEquals("http://img.example/egg.png", question.getAsJsonArray("media").get(1).getAsJsonObject().get("imageUrl").getAsString());
    }

    @Test
    public void theQuestionsIWasInvitedToAreListed() {
        MyAskAnswerTermsActivity mine = open(1);
        ViewPager pages = mine.findViewById(R.id.viewPage);
        assertEquals(1, pages.getCurrentItem());
        RecyclerView list = QA.loaded(QA.page(pages, 1).findViewById(R.id.recyclerView));
        // Ids are made distinct, so several invites to one question give a single row. Invites to
        // 503 twice and to 502 once give 2 rows.
        long invitedTo = StandInServer.store().findAll("questionInvites", "beInvite", "10001").stream()
                .map(i -> i.get("questionId").getAsString()).distinct().count();
        assertEquals(invitedTo, list.getAdapter().getItemCount());
    }
}
