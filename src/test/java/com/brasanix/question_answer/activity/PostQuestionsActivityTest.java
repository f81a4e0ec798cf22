/*
 * Exercises the question-posting screen opened through the /qa/ask/release route, from typing a
 * title through choosing a category and adding album pictures to releasing. It checks what lands
 * in the StandInServer questions collection and what the detail and home screens then show. The
 * helper open logs in user 10001 and waits until the header holder and category list exist;
 * chooseCategory and addPicture must run after it, since both go through that header and list.
 * Pictures reach the screen through AlbumCropTest.OnePictureProvider, whose path is set before
 * each pick, and messaging is logged out after every test.
 */
package com.brasanix.question_answer.activity;

import android.Manifest;
import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.brasanix.album.AlbumCropTest;
import com.brasanix.album.PickerActivity;
import com.brasanix.customviews.CirclePicView;
import com.brasanix.personal.Me;
import com.brasanix.question_answer.QA;
import com.brasanix.question_answer.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melreza.editor.element.ImageItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PostQuestionsActivityTest {

    private PostQuestionsActivity page;

    private void open() {
        QA.login("10001");
        page = QA.open(null, "/qa/ask/release");
        // Lays the list out so the header view holder gets bound; the wait below needs both it and
        // the loaded category list.
        QA.layout(page.findViewById(R.id.recyclerView));
        waitFor(() -> page.getHeadViewHolder() != null && page.getSortList().size() > 0);
    }

    private void chooseCategory(String name) {
        page.getHeadViewHolder().getSelectClass().performClick();
        RecyclerView choices = QA.dialog(page).findViewById(R.id.recycler_view);
        // Scans only the rows the dialog's RecyclerView has laid out, so a category beyond them
        // ends in the AssertionError below.
        for (int i = 0; i < choices.getChildCount(); i++) {
            TextView choice = choices.getChildAt(i).findViewById(R.id.text);
            if (name.equals(choice.getText().toString())) {
                choices.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no category " + name);
    }

    @After
    public void logOut() {
        Me.logoutOfMessaging();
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
        // The stored title carries a trailing question mark the typed title lacks, so the lookup
        // uses the typed text with it added.
        JsonObject question = QA.item("questions", "articleTitle", "早上空腹喝咖啡好吗?");
        // The chosen category is saved by its id, 21 for the category picked above, and the poster
        // as user 10001.
        assertEquals("21", question.get("categoryId").getAsString());
        assertEquals("10001", question.get("appUserid").getAsString());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // QA.start builds the screen the release started, which must be the new question's
        // details.
        AskDetailsActivity details = (AskDetailsActivity) QA.start(page);
        waitFor(() -> "早上空腹喝咖啡好吗?".equals(((TextView) details.findViewById(R.id.askTitle)).getText().toString()));

        // Opening the answer home with its titleName and code extras must show the new question as
        // the first row of its list.
        AskAnswerActivity home = QA.open(null, "/qa/ask/answer", "titleName", "有问必答", "code", "BAIWENBAIDA");
        ViewPager pager = home.findViewById(R.id.viewPage);
        waitFor(() -> pager.getAdapter() != null);
        RecyclerView list = QA.loaded(pager.findViewById(R.id.recyclerView));
        assertEquals("早上空腹喝咖啡好吗?", ((TextView) list.getChildAt(0).findViewById(R.id.ask_content)).getText().toString());
    }

    /** Adds a picture as the user picks it: the add cell, the album in the pick sheet, the album's one picture. */
    private void addPicture(String name, int width, int height) throws IOException {
        // Writes a width-by-height picture into the cache and makes it the provider's only
        // picture, so the album the picker opens holds just this file.
        File file = Me.picture(new File(page.getCacheDir(), name), width, height);
        AlbumCropTest.OnePictureProvider.path = file.getPath();
        RecyclerView cells = page.findViewById(R.id.recyclerView);
        QA.layout(cells);
        // The add cell is taken to be at the selection's last index, its size minus one.
        QA.tap(cells.findViewHolderForAdapterPosition(page.getSelectList().size() - 1).itemView.findViewById(R.id.imgAdd));
        QA.dialog(page).findViewById(R.id.itemTwo).performClick();
        // Runs the sheet's posted work so the picker's start intent is queued before pickIn reads
        // it.
        ShadowLooper.idleMainLooper();
        pickIn(page);
    }

    /** Chooses the album's one picture in the album the screen opened. */
    private static void pickIn(Activity screen) {
        // Builds the picker from the intent the screen just started; visible() attaches its window
        // so the picture list lays out rows to click.
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class, shadowOf(screen).getNextStartedActivity()).setup().visible().get();
        ((RecyclerView) picker.findViewById(com.brasanix.camrea.R.id.recycler_view)).getChildAt(0).performClick();
        picker.findViewById(com.brasanix.camrea.R.id.done).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void questionWithPicturesCarriesTheUploadedAddresses() throws IOException {
        // The picker path needs storage and camera permissions, and the provider registered under
        // the media authority serves the one picture.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Robolectric.setupContentProvider(AlbumCropTest.OnePictureProvider.class, "media");
        open();
        // The login screens log into messaging, which sets up the uploads.
        Me.loginToMessaging();
        page.getHeadViewHolder().getTitleEdit().setText("孕期可以吃螃蟹吗");
        chooseCategory("饮食营养");
        // Two pictures of different sizes, so the saved media entries can be told apart by width
        // and height in pick order.
        addPicture("crab.png", 8, 4);
        addPicture("menu.png", 6, 12);

        QA.tap(page.findViewById(R.id.release));
        waitFor(page::isFinishing);
        JsonArray media = QA.item("questions", "articleTitle", "孕期可以吃螃蟹吗?").getAsJsonArray("media");
        assertEquals(2, media.size());
        // Width 8 of the first and height 12 of the second show the entries keep the order the
        // pictures were added in.
        assertEquals("8", media.get(0).getAsJsonObject().get("width").getAsString());
        assertEquals("12", media.get(1).getAsJsonObject().get("height").getAsString());
        List<String> addresses = new ArrayList<>();
        for (JsonElement picture : media) {
            String address = picture.getAsJsonObject().get("imageUrl").getAsString();
            assertTrue(address, address.matches("http://images\\.example/images/media_\\d+\\.png"));
            addresses.add(address);
        }
        AskDetailsActivity details = (AskDetailsActivity) QA.start(page);
        CirclePicView pictures = details.findViewById(R.id.answerCirclePicView);
        waitFor(() -> pictures.getValues() != null && pictures.getValues().size() == 2);
        // The detail screen must show exactly the uploaded addresses, in the same order.
        assertEquals(addresses, pictures.getValues().stream().map(CirclePicView.CirclePicBean::getUrl).collect(Collectors.toList()));
    }

    @Test
    public void aLostPictureFailsTheQuestionButNotALaterAnswersPicture() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Robolectric.setupContentProvider(AlbumCropTest.OnePictureProvider.class, "media");
        open();
        Me.loginToMessaging();
        page.getHeadViewHolder().getTitleEdit().setText("隔夜的茶还能喝吗");
        chooseCategory("饮食营养");
        addPicture("tea.png", 8, 8);
        // Deleting the picked file after it was added makes its upload fail at release time.
        new File(page.getCacheDir(), "tea.png").delete();
        QA.tap(page.findViewById(R.id.release));
        waitFor(() -> "上传图片失败".equals(ShadowToast.getTextOfLatestToast()));

        AnswerQuestionsActivity answer = QA.open(null, "/qa/ask/question", "ask_id", "504", "ask_title", "每天喝多少水合适？");
        // The same provider now points at a new picture, so the answer screen's picker returns it.
        AlbumCropTest.OnePictureProvider.path = Me.picture(new File(answer.getCacheDir(), "cup.png"), 6, 9).getPath();
        QA.tap(answer.findViewById(R.id.btn_pick_image));
        pickIn(answer);
        // An image item whose short path starts with http is the sign this picture's upload
        // succeeded after the earlier failure.
        waitFor(() -> answer.getEditor().getInputWeights().stream()
                .anyMatch(item -> item instanceof ImageItem && ((ImageItem) item).getShortPath().startsWith("http")));
        String text = "一杯温水配这张图里的杯子刚好两百毫升，一天喝七八杯就够了。";
        answer.getEditor().getLastFocusEdit().setText(text);
        QA.tap(answer.findViewById(R.id.release));
        waitFor(answer::isFinishing);
        // The answer is found by its text and must carry exactly the one picture.
        assertEquals(1, QA.item("answers", "articleExtractContent", text).getAsJsonArray("media").size());
    }

    @Test
    public void shortTitleOrNoCategoryKeepsReleaseOffAndSensitiveWordsAreRefused() {
        open();
        // Question count before the attempt; it must be unchanged after the refused release.
        int questions = StandInServer.store().all("questions").size();
        EditText title = page.getHeadViewHolder().getTitleEdit();
        title.setText("怎么办");
        chooseCategory("运动健身");
        // A three-character title with a category chosen still leaves release off; the longer
        // title below turns it on.
        assertFalse(page.findViewById(R.id.release).isClickable());
        title.setText("跑步网络赌博怎么办");
        assertTrue(page.findViewById(R.id.release).isClickable());

        QA.tap(page.findViewById(R.id.release));
        // Release becomes clickable again once the refusal comes back, which is what the wait keys
        // on.
        waitFor(() -> page.findViewById(R.id.release).isClickable());
        assertEquals("标题包含敏感词，请修改后再发布", ShadowToast.getTextOfLatestToast());
        // The refused title stays in the field with its text intact and the screen stays open.
        assertTrue(title.getText().toString().contains("网络赌博"));
        assertFalse(page.isFinishing());
        assertEquals(questions, StandInServer.store().all("questions").size());
        assertNull(QA.item("questions", "articleTitle", "跑步网络赌博怎么办?"));
    }
}
