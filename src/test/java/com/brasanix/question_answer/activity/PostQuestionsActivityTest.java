package com.brasanix.question_answer.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.brasanix.question_answer.QA;
import com.brasanix.question_answer.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PostQuestionsActivityTest {

    private PostQuestionsActivity page;

    private void open() {
        QA.login("10001");
        page = QA.open(null, "/qa/ask/release");
        QA.layout(page.findViewById(R.id.recyclerView));
        waitFor(() -> page.getHeadViewHolder() != null && page.getSortList().size() > 0);
    }

    private void chooseCategory(String name) {
        page.getHeadViewHolder().getSelectClass().performClick();
        RecyclerView choices = QA.dialog(page).findViewById(R.id.recycler_view);
        for (int i = 0; i < choices.getChildCount(); i++) {
            TextView choice = choices.getChildAt(i).findViewById(R.id.text);
            if (name.equals(choice.getText().toString())) {
                choices.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no category " + name);
    }

    @Test
    public void postedQuestionIsSavedAndListed() {
        open();
        page.getHeadViewHolder().getTitleEdit().setText("早上空腹喝咖啡好吗");
        page.getHeadViewHolder().getContentEdit().setText("每天早上起床就喝一杯黑咖啡");
        chooseCategory("饮食营养");
        assertTrue(page.findViewById(R.id.release).isClickable());

        QA.tap(page.findViewById(R.id.release));
        waitFor(page::isFinishing);
        JsonObject question = QA.item("questions", "articleTitle", "早上空腹喝咖啡好吗?");
        assertEquals("21", question.get("categoryId").getAsString());
        assertEquals("10001", question.get("appUserid").getAsString());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        AskDetailsActivity details = (AskDetailsActivity) QA.start(page);
        waitFor(() -> "早上空腹喝咖啡好吗?".equals(((TextView) details.findViewById(R.id.askTitle)).getText().toString()));
    }

    @Test
    public void shortTitleOrNoCategoryKeepsReleaseOffAndSensitiveWordsAreRefused() {
        open();
        int questions = StandInServer.store().all("questions").size();
        EditText title = page.getHeadViewHolder().getTitleEdit();
        title.setText("怎么办");
        chooseCategory("运动健身");
        assertFalse(page.findViewById(R.id.release).isClickable());
        title.setText("跑步网络赌博怎么办");
        assertTrue(page.findViewById(R.id.release).isClickable());

        QA.tap(page.findViewById(R.id.release));
        waitFor(() -> page.findViewById(R.id.release).isClickable());
        assertEquals("标题包含敏感词，请修改后再发布", ShadowToast.getTextOfLatestToast());
        assertTrue(title.getText().toString().contains("网络赌博"));
        assertFalse(page.isFinishing());
        assertEquals(questions, StandInServer.store().all("questions").size());
        assertNull(QA.item("questions", "articleTitle", "跑步网络赌博怎么办?"));
    }
}
