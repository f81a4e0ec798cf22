/*
 * Exercises the topic screens in Robolectric against StandInServer's store: topic square, topic
 * home, more topics, topic search, the tag picker and the create/update page. Pages are opened
 * directly or built from the intents their callers started, and results go back by hand with
 * receiveResult on the caller's shadow. Writes are proved by polling the store for a topic's
 * content, shareCount or category after the form is submitted. Each test logs in as user 10002
 * first. Counts come from the store at run time, so topics and notes added by other tests still
 * match.
 */
package com.brasanix.circle.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brasanix.circle.R;
import com.google.gson.JsonObject;
import com.brasanix.question_answer.QA;

import com.brasanix.tools.prefs.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import server.StandInServer;
import server.Store;

import static com.brasanix.circle.activity.CircleBrowseTest.open;
import static com.brasanix.circle.activity.CircleBrowseTest.seen;
import static com.brasanix.circle.activity.CircleBrowseTest.shows;
import static com.brasanix.circle.activity.CircleManageTest.picture;
import static com.brasanix.circle.activity.CircleManageTest.withText;
import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The topic pages, fed by the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CircleTopicsTest {

    @Before
    public void login() {
        // All requests in these tests go as user 10002.
        AppPrefs.putString("userID", "10002");
        AppPrefs.setMarked("isLogin", true);
    }

    @Test
    public void topicSquareShowsTheCategoriesAndTheTopicsBySection() {
        Activity activity = open(TopicSquareActivity.class, new Intent());
        // Below the banner: the category chips (运动 is only a chip), then 周末去哪儿 in the 生活 section.
        RecyclerView sections = activity.findViewById(R.id.recyclerView);
        // More than two items means the section list has loaded: the item at 1 holds the chips and
        // the item at 2 the first section.
        waitFor(() -> sections.getAdapter().getItemCount() > 2);
        // Each position is scrolled to before its text is checked, since a RecyclerView binds only
        // the rows in view.
        sections.scrollToPosition(1);
        waitFor(() -> seen(activity, "运动"));
        sections.scrollToPosition(2);
        waitFor(() -> seen(activity, "#周末去哪儿#"));
    }

    @Test
    public void topicHomeShowsTheTopicItsParticipantsAndPosts() {
        // A topic row opens the topic's home by its name.
        Activity activity = open(TopicHomeActivity.class, new Intent().putExtra("topic_name", "今日妆容"));
        // Each post in the topic is a participant; other tests may post in it.
        String joined = StandInServer.store().findAll("notes", "topicId", "1").size() + "人参与";
        // E.g. if the store holds 3 notes of topic 1, the home must show 3人参与.
        waitFor(() -> shows(activity, "#今日妆容#") && shows(activity, joined) && seen(activity, "夏天的清爽底妆分享"));
    }

    @Test
    public void aTopicIsUpdatedFromTheSettingsOfItsHome() throws Exception {
        Activity home = open(TopicHomeActivity.class, new Intent().putExtra("topic_name", "深夜食堂"));
        waitFor(() -> shows(home, "#深夜食堂#"));
        home.findViewById(R.id.settingDefault).performClick();
        // The request is kept so its intent can be handed back to the home with the page's result.
        ShadowActivity.IntentForResult toUpdate = shadowOf(home).getNextStartedActivityForResult();
        Activity update = Robolectric.buildActivity(CreateAndUpdateTopicActivity.class, toUpdate.intent).setup().visible().get();
        // The edit page's cover runs under its clear status bar, on any phone.
        assertEquals(Color.TRANSPARENT, update.getWindow().getStatusBarColor());
        // The form opens with topic 5's category 生活 already picked.
        assertEquals("生活", ((TextView) update.findViewById(R.id.selectText)).getText().toString());
        ((EditText) update.findViewById(R.id.editContent)).setText("夜宵吃什么");
        // The same three permissions are granted on the application's shadow before each submit in
        // this class.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Thread.sleep(600); // the page's click guard drops a second tap within half a second
        update.findViewById(R.id.updateTopic).performClick();
        // The page finishes after the update succeeds, and only then is the stored content
        // checked.
        waitFor(update::isFinishing);
        // topicId 5 is the record behind 深夜食堂.
        assertEquals("夜宵吃什么", Store.text(StandInServer.store().find("topics", "topicId", "5"), "content"));
        // The home loads the topic again.
        shadowOf(home).receiveResult(toUpdate.intent, Activity.RESULT_OK, shadowOf(update).getResultIntent());
        waitFor(() -> shows(home, "#深夜食堂#"));
    }

    @Test
    public void aRefusedTopicUpdateClosesTheLoadingDialog() throws Exception {
        // deepCopy makes the new topic a separate object, so removing it later leaves topic 5
        // intact.
        JsonObject topic = StandInServer.store().find("topics", "topicId", "5").deepCopy();
        // A fresh id and name make this topic this test's own, so deleting it does not disturb the
        // other tests.
        topic.addProperty("topicId", StandInServer.store().nextId("topics", "topicId"));
        topic.addProperty("topicName", "午后茶点");
        StandInServer.store().add("topics", topic);
        Activity home = open(TopicHomeActivity.class, new Intent().putExtra("topic_name", "午后茶点"));
        waitFor(() -> shows(home, "#午后茶点#"));
        home.findViewById(R.id.settingDefault).performClick();
        CreateAndUpdateTopicActivity update = Robolectric.buildActivity(CreateAndUpdateTopicActivity.class,
                shadowOf(home).getNextStartedActivityForResult().intent).setup().visible().get();
        ((EditText) update.findViewById(R.id.editContent)).setText("红茶配司康");
        // The topic is deleted before the update reaches the stand-in, which refuses it.
        StandInServer.store().remove("topics", topic);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Thread.sleep(600); // the page's click guard drops a second tap within half a second
        update.findViewById(R.id.updateTopic).performClick();
        // Runs the pending fragment transaction so the loading dialog is attached before isAdded
        // is asserted.
        update.getSupportFragmentManager().executePendingTransactions();
        // The dialog is up before the refusal comes back.
        assertTrue(update.getLoadingDialog().isAdded());
        // The loading dialog, which can't be cancelled, closes; the page stays open to try again.
        waitFor(() -> !update.getLoadingDialog().isAdded());
        // The page stays open after the refusal.
        assertFalse(update.isFinishing());
    }

    @Test
    public void topicSearchShowsTheTopicsOfTheWord() {
        Activity more = open(TopicMoreActivity.class, new Intent());
        more.findViewById(R.id.search).performClick();
        Activity search = Robolectric.buildActivity(TopicSearchActivity.class, shadowOf(more).getNextStartedActivity()).setup().visible().get();
        EditText edit = search.findViewById(R.id.edit);
        edit.setText("妆");
        // The search action runs the query; 妆 matches 今日妆容 by part of its name.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> seen(search, "#今日妆容#"));
    }

    @Test
    public void aTopicSharedFromItsHomeIsCounted() {
        // Other tests may share the same topic, so the count is taken before the share and
        // compared with that.
        int before = shares("1");
        AppCompatActivity activity = (AppCompatActivity) open(TopicHomeActivity.class, new Intent().putExtra("topic_id", "1").putExtra("topic_name", "今日妆容"));
        waitFor(() -> shows(activity, "#今日妆容#"));
        activity.findViewById(R.id.shareDefault).performClick();
        ((View) withText(QA.dialog(activity), "微信").getParent()).performClick();
        // Exactly one share must be added.
        waitFor(() -> shares("1") == before + 1);
    }

    private static int shares(String topicId) {
        String count = Store.text(StandInServer.store().find("topics", "topicId", topicId), "shareCount");
        // A topic without shareCount counts as 0, so its first share must read "1".
        return count == null ? 0 : Integer.parseInt(count);
    }

    @Test
    public void moreTopicsListTheTopicsOfEachCategory() {
        Activity activity = open(TopicMoreActivity.class, new Intent());
        // Both the category names and the topics under them must appear.
        waitFor(() -> shows(activity, "生活") && shows(activity, "好物") && shows(activity, "今日妆容") && shows(activity, "周末去哪儿"));
    }

    @Test
    public void aCreatedTopicIsSavedUnderThePickedCategory() throws Exception {
        CreateAndUpdateTopicActivity create = (CreateAndUpdateTopicActivity) open(CreateAndUpdateTopicActivity.class,
                new Intent().putExtra("type", "create").putExtra("circle_id", "1"));
        // The category row opens the tag picker for result.
        create.findViewById(R.id.selectTextLl).performClick();
        ShadowActivity.IntentForResult toTags = shadowOf(create).getNextStartedActivityForResult();
        Activity tags = Robolectric.buildActivity(SelectTopicTagActivity.class, toTags.intent).setup().visible().get();
        waitFor(() -> shows(tags, "好物") && shows(tags, "运动"));
        withText(tags.getWindow().getDecorView(), "好物").performClick();
        // Hands the picker's result back so the form gets 好物 as its category.
        shadowOf(create).receiveResult(toTags.intent, Activity.RESULT_OK, shadowOf(tags).getResultIntent());
        // The cropped cover and theme pictures.
        create.setCoverImgPath(picture("topic_cover.png"));
        create.setMainImgPath(picture("topic_theme.png"));
        ((EditText) create.findViewById(R.id.editName)).setText("早八通勤妆");
        ((EditText) create.findViewById(R.id.editContent)).setText("十分钟出门的妆容");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The wait lets the submit tap through after the earlier taps on the page.
        Thread.sleep(600); // the page's click guard drops a second tap within half a second
        create.findViewById(R.id.releaseTopic).performClick();
        // anyMatch allows other topics of the same name; one of them must carry categoryId "2",
        // the id saved for 好物.
        waitFor(() -> StandInServer.store().findAll("topics", "topicName", "早八通勤妆").stream()
                .anyMatch(topic -> "2".equals(topic.get("categoryId").getAsString())));
    }
}
