package com.brasanix.question_answer.activity;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brasanix.question_answer.QA;
import com.brasanix.circle.activity.CommentsListActivity;
import com.brasanix.question_answer.R;
import com.google.gson.JsonObject;
import com.melreza.editor.RichEditer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AskDetailsActivityTest {

    private AskDetailsActivity open(String askId) {
        QA.login("10001");
        AskDetailsActivity page = QA.open(null, "/qa/ask/detail", "ask_id", askId);
        // An empty title means the details have not arrived yet.
        waitFor(() -> ((TextView) page.findViewById(R.id.askTitle)).length() > 0);
        return page;
    }

    private static RecyclerView answers(AskDetailsActivity page) {
        ViewPager pager = page.findViewById(R.id.viewpager);
        // The list is laid out by QA.loaded, so getChildAt returns bound rows.
        return QA.loaded(pager.findViewById(R.id.recyclerView));
    }

    @Test
    public void detailsListTheAnswersAndAnAnswerIsLiked() {
        AskDetailsActivity page = open("502");
        assertEquals("跑步后膝盖疼怎么办？", ((TextView) page.findViewById(R.id.askTitle)).getText().toString());
        RecyclerView list = answers(page);
        // The expected count comes from the store, so no seeded number is hard-coded.
        assertEquals(StandInServer.store().findAll("answers", "parentId", "502").size(), list.getAdapter().getItemCount());

        // The second answer is the less liked one.
        int likes = Integer.parseInt(QA.item("answers", "id", "605").get("likeCount").getAsString());
        TextView count = list.getChildAt(1).findViewById(R.id.praiseCount);
        QA.tap(list.getChildAt(1).findViewById(R.id.praise));
        // The label is checked right after the tap, before any request is waited on, so the row
        // must update it itself.
        assertEquals(String.valueOf(likes + 1), count.getText().toString());
        // The like then reaches the store as a noteLikes record for answer 605.
        waitFor(() -> StandInServer.store().findAll("noteLikes", "userId", "10001").stream()
                .anyMatch(like -> "605".equals(like.get("noteId").getAsString())));
        assertEquals(likes + 1, QA.item("answers", "id", "605").get("likeCount").getAsInt());
    }

    @Test
    public void anAnswerIsCommentedInItsCommentList() {
        AskDetailsActivity page = open("502");
        RecyclerView list = answers(page);
        // The message icon of the first answer opens the circle module's comment list.
        QA.tap(list.getChildAt(0).findViewById(R.id.message));
        CommentsListActivity comments = (CommentsListActivity) QA.start(page);
        // The visible input bar is the sign that the comment screen is ready.
        waitFor(() -> comments.findViewById(R.id.editLl).getVisibility() == android.view.View.VISIBLE);
        // The answer id is read back from the started screen's intent instead of assumed from the
        // seed.
        String answerId = comments.getIntent().getStringExtra("post_id");
        ((TextView) comments.findViewById(R.id.commentsEdit)).setText("谢谢，试试热敷");
        QA.tap(comments.findViewById(R.id.send));
        // The comment is stored with contentId equal to that answer id.
        waitFor(() -> StandInServer.store().findAll("noteComments", "contentId", answerId).stream()
                .anyMatch(c -> "谢谢，试试热敷".equals(c.get("comment").getAsString())));
    }

    @Test
    public void anAnswerWrittenIsListedAndAnEmptyOneIsRefused() {
        AskDetailsActivity page = open("504");
        // The count is taken before writing, so the final check only needs one more row.
        int before = answers(page).getAdapter().getItemCount();
        QA.tap(page.findViewById(R.id.floatingWriteAnswer));
        AnswerQuestionsActivity answer = (AnswerQuestionsActivity) QA.start(page);
        RichEditer editor = answer.getEditor();

        // A release with nothing typed is refused with a toast.
        QA.tap(answer.findViewById(R.id.release));
        assertEquals("请输入正文", ShadowToast.getTextOfLatestToast());
        editor.getLastFocusEdit().setText("少喝点");
        QA.tap(answer.findViewById(R.id.release));
        // A short text is refused with a different toast, and the screen stays open.
        assertEquals("回答内容最少20个字", ShadowToast.getTextOfLatestToast());
        assertFalse(answer.isFinishing());

        String text = "早上起床先喝一杯温水，白天每隔一小时喝几口，运动后再多补充一些。";
        editor.getLastFocusEdit().setText(text);
        QA.tap(answer.findViewById(R.id.release));
        // The screen finishing is the sign that the answer was accepted.
        waitFor(answer::isFinishing);
        assertNotNull(QA.item("answers", "articleExtractContent", text));
        assertEquals(Activity.RESULT_OK, shadowOf(answer).getResultCode());

        // The details screen gets the result by hand and reloads its answers.
        shadowOf(page).receiveResult(answer.getIntent(), Activity.RESULT_OK, null);
        RecyclerView list = answers(page);
        waitFor(() -> list.getAdapter().getItemCount() == before + 1);
    }

    @Test
    public void aQuestionIsFollowedAndUnfollowed() {
        AskDetailsActivity page = open("503");
        TextView focus = page.findViewById(R.id.focus);
        // The label toggles between two texts. The store's questionAttentions records are checked
        // after each tap.
        assertEquals("关注问题", focus.getText().toString());
        QA.tap(focus);
        waitFor(() -> "取消关注".equals(focus.getText().toString()));
        assertNotNull(attention("503"));

        QA.tap(focus);
        waitFor(() -> "关注问题".equals(focus.getText().toString()));
        assertNull(attention("503"));
    }

    @Test
    public void aQuestionAndAnAnswerWithoutPicturesAreShown() {
        // The question and answer records hold only ids, users and text, with no pictures or
        // counts, so the screen must cope with the fields that are absent.
        JsonObject question = new JsonObject();
        question.addProperty("id", 9701);
        question.addProperty("appUserid", "10702");
        question.addProperty("articleTitle", "只有文字的问题");
        JsonObject answer = new JsonObject();
        answer.addProperty("id", 9702);
        answer.addProperty("parentId", "9701");
        answer.addProperty("appUserid", "10701");
        answer.addProperty("articleExtractContent", "只有文字的回答");
        StandInServer.store().add("questions", question);
        StandInServer.store().add("answers", answer);
        try {
            assertEquals(1, answers(open("9701")).getAdapter().getItemCount());
        } finally {
            StandInServer.store().remove("questions", question);
            StandInServer.store().remove("answers", answer);
        }
    }

    /**
     * Looks through user 10001's attention records and returns the one for the given question, or
     * null if there is none.
     */
    private static Object attention(String questionId) {
        return StandInServer.store().findAll("questionAttentions", "userId", "10001").stream()
                .filter(a -> questionId.equals(a.get("questionId").getAsString())).findAny().orElse(null);
    }
}
