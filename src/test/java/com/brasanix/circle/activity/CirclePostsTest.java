/*
 * Robolectric tests for the post pages: releasing posts and articles, comments and likes, reports,
 * goods tags, the section lists and the share poster. Every test runs as user 10002. Views are
 * driven with performClick. The next activity is built from the intent the current one started.
 * Results are handed back with shadowOf(...).receiveResult. Outcomes are checked as records in the
 * StandInServer store. Pauses of 600 ms separate taps on guarded buttons. The note-4 test restores
 * the fields it changed in a finally block. The two tests that upload pictures log into messaging
 * first and log out in a finally block.
 */
package com.brasanix.circle.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.ViewGroup;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brasanix.circle.R;
import com.brasanix.circle.bean.LinkGoods;
import com.brasanix.circle.bean.MediaBean;
import com.brasanix.circle.bean.NoteEntityData;
import com.brasanix.circle.bean.ShopGoodsData;
import com.brasanix.circle.bean.TopicBean;
import com.brasanix.personal.Me;
import com.brasanix.question_answer.QA;
import com.brasanix.tools.prefs.AppPrefs;
import com.melreza.editor.RichEditer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import server.StandInServer;
import server.Store;

import static com.brasanix.circle.activity.CircleBrowseTest.open;
import static com.brasanix.circle.activity.CircleBrowseTest.seen;
import static com.brasanix.circle.activity.CircleBrowseTest.row;
import static com.brasanix.circle.activity.CircleBrowseTest.shows;
import static com.brasanix.circle.activity.CircleManageTest.picture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.robolectric.Shadows.shadowOf;

/** The post pages, fed by the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CirclePostsTest {

    /**
     * This runs before each test, so every test acts as the logged-in user 10002.
     */
    @Before
    public void login() {
        AppPrefs.putString("userID", "10002");
        AppPrefs.setMarked("isLogin", true);
    }

    @Test
    public void aReleasedPostIsSavedInItsCircle() {
        // Opened as a circle's release button opens it: the circle already picked.
        Intent intent = new Intent().putExtra("skip_type", "circle_detail_tag")
                .putExtra("circle_detail", "{\"id\":1,\"communityName\":\"护肤心得\"}");
        Activity release = open(PostReleaseActivity.class, intent);
        EditText edit = release.findViewById(R.id.edit);
        TextView button = release.findViewById(R.id.release);
        // An empty post can't be sent: text typed and wiped turns the button off.
        edit.setText("卸妆");
        // Text that is only whitespace counts as empty, so the button stops being clickable.
        edit.setText("  ");
        assertFalse(button.isClickable());
        edit.setText("卸妆油和卸妆水怎么选");
        assertTrue(button.isClickable());
        button.performClick();
        // The page finishing signals that the send went through; the store is checked only after
        // that.
        waitFor(release::isFinishing);
        assertTrue(StandInServer.store().findAll("notes", "communityId", "1").stream()
                .anyMatch(note -> "卸妆油和卸妆水怎么选".equals(note.get("content").getAsString())));
    }

    @Test
    public void aPickedCircleIsTakenOffThePost() throws InterruptedException {
        Activity release = open(PostReleaseActivity.class, new Intent().putExtra("skip_type", "circle_detail_tag")
                .putExtra("circle_detail", "{\"id\":1,\"communityName\":\"护肤心得\"}"));
        // Removing the pre-picked circle hides its label and brings the topic hint back.
        release.findViewById(R.id.selectCircleDel).performClick();
        assertEquals(View.GONE, release.findViewById(R.id.selectCircleText).getVisibility());
        assertEquals(View.VISIBLE, release.findViewById(R.id.selectTopicTextHint).getVisibility());
        // The circle list then opens with none picked.
        Thread.sleep(600); // the page's click guard drops a second tap within half a second
        release.findViewById(R.id.selectCircle).performClick();
        // getIntExtra defaults to 0 here, so a missing extra fails the check instead of passing as
        // -1.
        assertEquals(-1, shadowOf(release).getNextStartedActivityForResult().intent.getIntExtra("selected_circle", 0));
    }

    @Test
    public void aSensitiveWordIsMarkedAndTheButtonGivenBack() {
        Activity release = open(PostReleaseActivity.class, new Intent().putExtra("skip_type", "circle_detail_tag")
                .putExtra("circle_detail", "{\"id\":1,\"communityName\":\"护肤心得\"}"));
        EditText edit = release.findViewById(R.id.edit);
        TextView button = release.findViewById(R.id.release);
        // The draft has an ampersand and a line break, so the check below shows both survive the
        // refused send.
        edit.setText("卸妆油 & 卸妆水\n这里有人卖违禁品吗");
        button.performClick();
        // The wait needs both the toast and the button being clickable again, so a send that stays
        // blocked fails.
        waitFor(() -> "内容包含敏感词，请修改后再发布".equals(ShadowToast.getTextOfLatestToast()) && button.isClickable());
        // Exactly one coloured span means only the flagged word was marked.
        assertEquals(1, edit.getText().getSpans(0, edit.length(), ForegroundColorSpan.class).length);
        // The draft comes back as it was typed, its line and its sign kept.
        assertEquals("卸妆油 & 卸妆水\n这里有人卖违禁品吗", edit.getText().toString());
        // The whole notes collection is searched, so a save under any circle would fail the test.
        assertFalse(StandInServer.store().all("notes").toString().contains("这里有人卖违禁品吗"));
    }

    @Test
    public void aTopicCutFromThePostIsNotSavedWithIt() {
        Activity release = open(PostReleaseActivity.class, new Intent().putExtra("skip_type", "circle_detail_tag")
                .putExtra("circle_detail", "{\"id\":1,\"communityName\":\"护肤心得\"}"));
        EditText edit = release.findViewById(R.id.edit);
        TopicBean topic = new TopicBean(); // as the topic square hands a picked topic back
        topic.topicId = "3";
        topic.topicName = "周末去哪儿";
        // Posting the bean on the default EventBus hands the topic to the open release page as the
        // topic square does.
        EventBus.getDefault().post(topic);
        edit.setSelection(0, edit.length());
        // Selecting all and cutting removes the inserted topic text together with everything else.
        edit.onTextContextMenuItem(android.R.id.cut);
        edit.append("周末的野餐");
        release.findViewById(R.id.release).performClick();
        waitFor(release::isFinishing);
        assertTrue(StandInServer.store().findAll("notes", "communityId", "1").stream()
                .anyMatch(note -> "周末的野餐".equals(note.get("content").getAsString()) && "".equals(note.get("topicId").getAsString())));
    }

    @Test
    public void aCommentIsSavedUnderItsPost() throws InterruptedException {
        Activity comments = open(CommentsListActivity.class, new Intent().putExtra("post_id", "1"));
        waitFor(() -> CircleBrowseTest.shows(comments, "夏天的清爽底妆分享"));
        // The post's comments, a reply under the comment it answers.
        waitFor(() -> listShows(comments, "求色号") && listShows(comments, "01号"));
        EditText edit = comments.findViewById(R.id.commentsEdit);
        // Blank text is refused with a toast and sends nothing.
        edit.setText("   ");
        comments.findViewById(R.id.send).performClick();
        // The toast comes straight from the click, so it can be asserted without waiting.
        assertEquals("请填写评论内容", ShadowToast.getTextOfLatestToast());
        Thread.sleep(600); // the page's click guard drops a second tap within half a second
        edit.setText("收藏了，谢谢分享");
        comments.findViewById(R.id.send).performClick();
        waitFor(() -> StandInServer.store().findAll("noteComments", "contentId", "1").stream()
                .anyMatch(comment -> "收藏了，谢谢分享".equals(comment.get("comment").getAsString())));
        waitFor(() -> listShows(comments, "收藏了，谢谢分享"));
        // A like on a comment is stored.
        Thread.sleep(600);
        RecyclerView list = comments.findViewById(R.id.commentsRecyclerView);
        // Only rows currently laid out as children are searched; if no row matches, nothing is
        // clicked and the wait below times out.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.commentsContent);
            if (text != null && "求色号".contentEquals(text.getText())) {
                list.getChildAt(i).findViewById(R.id.praiseLl).performClick();
                break;
            }
        }
        // The like must be stored against comment id 2, the id this check expects the comment
        // "求色号" to have in the store.
        waitFor(() -> StandInServer.store().findAll("commentLikes", "commentId", "2").stream()
                .anyMatch(like -> "10002".equals(like.get("userId").getAsString())));
    }

    @Test
    public void onlyThePostersCommentsAreSwitchedToByTheirWord() {
        Activity comments = open(CommentsListActivity.class, new Intent().putExtra("post_id", "1"));
        waitFor(() -> listShows(comments, "求色号"));
        // The filter is found by its label and tapped.
        Me.withText(comments.getWindow().getDecorView(), "只看楼主").performClick();
        ImageView mark = comments.findViewById(R.id.selectImg);
        // The icon drawable and the label colour both show that the filter is switched on.
        assertEquals(R.drawable.select_circle_s, shadowOf(mark.getDrawable()).getCreatedFromResId());
        assertEquals(comments.getResources().getColor(R.color.main_pink_color),
                ((TextView) comments.findViewById(R.id.selectTxt)).getCurrentTextColor());
        // The poster's reply is listed again.
        waitFor(() -> listShows(comments, "01号"));
    }

    @Test
    public void goodsTappedOnAPostsPictureAreKeptWithThePost() {
        // 巷子里的面馆 (4), for this test a picture post with linked goods
        JsonObject note = StandInServer.store().find("notes", "id", "4");
        // The seeded note is changed in place, so a deep copy is kept for the finally block to
        // restore.
        JsonObject before = note.deepCopy();
        JsonObject picture = new JsonObject();
        picture.addProperty("imageUrl", "http://img.example/noodles.jpg");
        picture.addProperty("width", "720");
        picture.addProperty("height", "720");
        JsonObject goods = new JsonObject();
        goods.addProperty("code", "G1001");
        goods.addProperty("name", "保湿修护面霜");
        goods.addProperty("type", "0");
        goods.addProperty("price", "89.00");
        // The media type, picture and linked goods are set so the page treats note 4 as a picture
        // post with one goods item.
        note.addProperty("mediaType", "image");
        note.add("media", new JsonArray());
        note.getAsJsonArray("media").add(picture);
        note.add("linkGoods", new JsonArray());
        note.getAsJsonArray("linkGoods").add(goods);
        try {
            Activity post = open(CommentsListActivity.class, new Intent().putExtra("post_id", "4"));
            waitFor(() -> shows(post, "巷子里的面馆"));
            ((ViewGroup) post.findViewById(R.id.circlePicView)).getChildAt(0).performClick();
            // Robolectric does not start the next activity, so the tag page is built from the
            // intent the post page started.
            Activity tags = Robolectric.buildActivity(PostTagActivity.class, shadowOf(post).getNextStartedActivity()).setup().visible().get();
            CircleManageTest.row(tags.findViewById(R.id.good_list), 0).performClick();
            // A click record must carry the goods code and the type "note" for content 4.
            waitFor(() -> StandInServer.store().findAll("goodsTagClicks", "contentId", "4").stream()
                    .anyMatch(click -> "G1001".equals(Store.text(click, "goodsCode")) && "note".equals(Store.text(click, "type"))));
        } finally {
            // Each field is removed, then put back only if the copy had it, so fields that were
            // absent end absent.
            for (String field : new String[]{"mediaType", "media", "linkGoods"}) {
                note.remove(field);
                if (before.has(field)) {
                    note.add(field, before.get(field));
                }
            }
        }
    }

    /** Whether the comment list, its rows laid out as on a screen, shows the text. */
    private static boolean listShows(Activity activity, String text) {
        // The list can be missing before the page inflates it; returning false lets waitFor keep
        // polling.
        RecyclerView list = activity.findViewById(R.id.commentsRecyclerView);
        if (list == null) {
            return false;
        }
        // Rows are laid out first so that shows can find text inside them.
        Me.layOut(list);
        return shows(activity, text);
    }

    @Test
    public void reportingAPostSendsTheChosenReason() throws InterruptedException {
        // topic_id names the post reported; the stored report's noteId must match it.
        Activity activity = open(ReportActivity.class, new Intent().putExtra("topic_id", "3").putExtra("author_user_id", "10001"));
        // The second reason is chosen; the stored reportReason must equal the text this test
        // expects for it.
        activity.findViewById(R.id.reportTwo).performClick();
        // A finger reaches the button only while it is clickable (performClick below does not ask).
        assertTrue(activity.findViewById(R.id.releaseReport).isClickable());
        Thread.sleep(600); // the page's click guard drops a second tap within half a second
        activity.findViewById(R.id.releaseReport).performClick();
        waitFor(activity::isFinishing);
        waitFor(() -> StandInServer.store().findAll("postReports", "noteId", "3").stream()
                .anyMatch(report -> "色情低俗".equals(report.get("reportReason").getAsString())));
    }

    @Test
    public void goodsReviewsListThePostsUnderAll() {
        Activity activity = open(GoodsReviewActivity.class, new Intent().putExtra("code", "HAOWUPINGCE").putExtra("TITLE", "好物评测"));
        // More than one row, together with both tab labels, shows that the list under the first
        // tab has loaded.
        waitFor(() -> shows(activity, "全部") && shows(activity, "美妆") && rows(activity) > 1);
    }

    @Test
    public void caseSharingListsThePostsUnderAll() {
        Activity activity = open(CaseShareActivity.class, new Intent().putExtra("code", "ANLIFENXIANG").putExtra("TITLE", "案例分享"));
        // The same checks as the goods review page, for the case-sharing code.
        waitFor(() -> shows(activity, "全部") && shows(activity, "美妆") && rows(activity) > 1);
    }

    @Test
    public void aPosterShowsThePostsGoodsPictureAndCode() {
        // The post is built in memory with one picture and one goods item of type "0" and sent as
        // the "data" extra.
        NoteEntityData.ResultBean post = new NoteEntityData.ResultBean();
        MediaBean picture = new MediaBean();
        picture.setImageUrl("http://img.test/note.jpg");
        post.setMedia(new ArrayList<>(Collections.singletonList(picture)));
        LinkGoods goods = new LinkGoods();
        goods.setType("0");
        goods.setCode("P1001");
        goods.setName("氨基酸洁面乳");
        goods.setPrice("59.90");
        goods.setMarketPrice("99");
        post.setLinkGoods(new ArrayList<>(Collections.singletonList(goods)));
        Activity poster = open(SharePosterActivity.class, new Intent().putExtra("data", post).putExtra("tbkRelationId", ""));
        // The market price appears with a ¥ sign in front, while the price text appears as given.
        assertTrue(shows(poster, "氨基酸洁面乳") && shows(poster, "59.90") && shows(poster, "¥99"));
        // The code holds the goods page's short address, made by the stand-in.
        waitFor(() -> ((ImageView) poster.findViewById(R.id.iv_code)).getDrawable() != null);
        // The poster's code needs a short address; the store must hold one built from the goods
        // code.
        assertTrue(StandInServer.store().all("shopShortUrls").toString().contains("productId=P1001"));
        // No WeChat here: the share hears the platform's app is missing.
        poster.findViewById(R.id.wx_share_good).performClick();
        waitFor(() -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anArticleIsPreviewedThenReleasedInItsCircle() throws Exception {
        Me.loginToMessaging(); // pictures upload through it
        try {
            // Opened as a circle's release menu opens it.
            Activity edit = open(ArticleEditActivity.class, new Intent().putExtra("skip_type", "circle_detail_tag")
                    .putExtra("circle_detail", "{\"id\":1,\"communityName\":\"护肤心得\"}"));
            // A title and a text are asked for before the preview.
            edit.findViewById(R.id.next).performClick();
            assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
            ((EditText) edit.findViewById(R.id.edt_title)).setText("油皮的夏季护肤");
            Thread.sleep(600); // the page's click guard drops a second tap within half a second
            edit.findViewById(R.id.next).performClick();
            assertEquals("请输入正文", ShadowToast.getTextOfLatestToast());
            RichEditer editor = edit.findViewById(R.id.editor_content);
            // Text is added to the editor's last focused field, where typed text would go.
            editor.getLastFocusEdit().requestFocus();
            editor.getLastFocusEdit().getText().append("控油先做好清洁");
            edit.findViewById(R.id.btn_pick_image).performClick();
            ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
            // The picked file is returned as a one-item pathList under this request code.
            shadowOf(edit).receiveResult(pick.intent, 19901026,
                    new Intent().putStringArrayListExtra("pathList", new ArrayList<>(Collections.singletonList(picture("article.png")))));
            // The picture has gone up once the editor's HTML holds an image src that begins with
            // http.
            waitFor(() -> editor.toHtml().contains("src=\"http"));
            Thread.sleep(600);
            edit.findViewById(R.id.next).performClick();
            // The preview starts only after asynchronous work, so the started intent is waited for
            // before it is taken.
            waitFor(() -> shadowOf(edit).peekNextStartedActivityForResult() != null);
            ShadowActivity.IntentForResult toPreview = shadowOf(edit).getNextStartedActivityForResult();
            // The preview page is built from that intent and must show the title, the body and the
            // circle's name.
            ArticlePreviewActivity preview = Robolectric.buildActivity(ArticlePreviewActivity.class, toPreview.intent).setup().visible().get();
            assertTrue(shows(preview, "油皮的夏季护肤") && shows(preview, "控油先做好清洁") && shows(preview, "护肤心得"));
            // A cover is asked for, then the picked one goes up with the article.
            preview.findViewById(R.id.release).performClick();
            assertEquals("请选择封面", ShadowToast.getTextOfLatestToast());
            // The cover is set directly on the preview page instead of through a picker.
            preview.setCoverImage(picture("article_cover.png"));
            Thread.sleep(600);
            preview.findViewById(R.id.release).performClick();
            waitFor(preview::isFinishing);
            // The body is checked as plain text through Html.fromHtml, and separately for the
            // uploaded image address.
            assertTrue(StandInServer.store().findAll("notes", "communityId", "1").stream()
                    .anyMatch(note -> note.has("articleTitle") && "油皮的夏季护肤".equals(note.get("articleTitle").getAsString())
                            && "article".equals(note.get("mediaType").getAsString())
                            && Html.fromHtml(note.get("content").getAsString()).toString().contains("控油先做好清洁")
                            && note.get("content").getAsString().contains("src=\"http")));
            // Back in the editor, the circle's page hears which circle got the article.
            shadowOf(edit).receiveResult(toPreview.intent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
            waitFor(edit::isFinishing);
            // The editor passes the preview's result on and returns communityId "1" to the
            // circle's page.
            assertEquals("1", shadowOf(edit).getResultIntent().getStringExtra("communityId"));
        } finally {
            Me.logoutOfMessaging();
        }
    }

    @Test
    public void aPostWithATaggedPictureATopicAndAPickedCircleIsSavedWithItsGoods() throws Exception {
        Me.loginToMessaging(); // pictures upload through it
        try {
            PostReleaseActivity release = (PostReleaseActivity) open(PostReleaseActivity.class, new Intent());
            // The circle is picked from the rows of the circle list.
            release.findViewById(R.id.selectCircle).performClick();
            ShadowActivity.IntentForResult toCircles = shadowOf(release).getNextStartedActivityForResult();
            // The circle list is built from the started intent; after a row is tapped, its result
            // code and intent are handed back.
            Activity circles = Robolectric.buildActivity(SelectCircleActivity.class, toCircles.intent).setup().visible().get();
            row(circles, "护肤心得").performClick();
            shadowOf(release).receiveResult(toCircles.intent, shadowOf(circles).getResultCode(), shadowOf(circles).getResultIntent());
            assertEquals("护肤心得", ((TextView) release.findViewById(R.id.selectCircleTextText)).getText().toString());
            // A picture from the album, through the add cell and the source dialog.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
            RecyclerView pictures = release.findViewById(R.id.selectPicList);
            // The picture list is laid out so that its first child, the add cell, exists.
            Me.layOut(pictures);
            pictures.getChildAt(0).findViewById(R.id.imgAdd).performClick();
            // The second item of the source dialog chooses the album.
            QA.dialog(release).findViewById(R.id.itemTwo).performClick();
            ShadowActivity.IntentForResult toAlbum = shadowOf(release).getNextStartedActivityForResult();
            shadowOf(release).receiveResult(toAlbum.intent, 19901026, Me.picked(new File(picture("post.png"))));
            // Tapped, the picture opens the tag page, where goods found in the search are tagged on it.
            Me.layOut(pictures);
            Thread.sleep(600); // the page's click guard drops a second tap within half a second
            pictures.getChildAt(0).findViewById(R.id.img).performClick();
            ShadowActivity.IntentForResult toTags = shadowOf(release).getNextStartedActivityForResult();
            Activity tags = Robolectric.buildActivity(PostTagActivity.class, toTags.intent).setup().visible().get();
            // Add starts a goods search; its result, type 3 with the goods bean, is handed back as
            // if a row had been chosen.
            tags.findViewById(R.id.add).performClick();
            ShopGoodsData.result goods = new ShopGoodsData.result();
            goods.setGoodsName("氨基酸洁面乳");
            goods.setVirtualGoodsCode("P1001");
            goods.setNormalPrice("59.90");
            goods.setLowMarketPrice(99);
            shadowOf(tags).receiveResult(shadowOf(tags).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putExtra("type", 3).putExtra("data", goods));
            Thread.sleep(600);
            tags.findViewById(R.id.save).performClick();
            Parcel parcel = Parcel.obtain(); // the list comes back as a copy, as across activities on a device
            shadowOf(tags).getResultIntent().writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            shadowOf(release).receiveResult(toTags.intent, Activity.RESULT_OK, Intent.CREATOR.createFromParcel(parcel));
            // The text, then a topic of a section of the topic square, which hands it back.
            ((EditText) release.findViewById(R.id.edit)).setText("夏天的控油洁面");
            release.findViewById(R.id.selectTopic).performClick();
            // The topic square is built from the intent the release page started.
            Activity square = Robolectric.buildActivity(TopicSquareActivity.class, shadowOf(release).getNextStartedActivity()).setup().visible().get();
            RecyclerView sections = square.findViewById(R.id.recyclerView);
            // The list needs more than two sections before position 2 can be scrolled to.
            waitFor(() -> sections.getAdapter().getItemCount() > 2);
            sections.scrollToPosition(2);
            waitFor(() -> seen(square, "#周末去哪儿#"));
            View topic = Me.withText(square.getWindow().getDecorView(), "#周末去哪儿#");
            // The climb goes up from the label to the row, a direct child of the RecyclerView,
            // which takes the tap.
            while (!(topic.getParent() instanceof RecyclerView)) {
                topic = (View) topic.getParent();
            }
            topic.performClick();
            // Picking a topic closes the square at once.
            assertTrue(square.isFinishing());
            Thread.sleep(600);
            release.findViewById(R.id.release).performClick();
            waitFor(release::isFinishing);
            // The saved note must carry topic 3, one image and the tagged goods code, under the
            // picked circle 1.
            assertTrue(StandInServer.store().findAll("notes", "communityId", "1").stream()
                    .anyMatch(note -> note.get("content").getAsString().contains("夏天的控油洁面") && "3".equals(note.get("topicId").getAsString())
                            && "image".equals(note.get("mediaType").getAsString()) && note.getAsJsonArray("media").size() == 1
                            && note.getAsJsonArray("linkGoods").get(0).getAsJsonObject().get("code").getAsString().equals("P1001")));
        } finally {
            Me.logoutOfMessaging();
        }
    }

    /** The rows the page's post list shows. */
    private static int rows(Activity activity) {
        // The child count is the number of laid-out rows; it is 0 while the list is absent.
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        return list == null ? 0 : list.getChildCount();
    }
}
