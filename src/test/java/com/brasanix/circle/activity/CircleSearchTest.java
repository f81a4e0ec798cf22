/*
 * Drives the circle search screens in Robolectric and checks them against the records in
 * StandInServer's store. The goods-review and case-share searches are reached from their pages'
 * search bars, and a circle's own search from its details page. The recent-goods and recent-topics
 * tabs are each hosted alone in a bare activity. Each test types a word, fires the keyboard's
 * search action, then polls with waitFor until adapter sizes or visible texts match what the store
 * holds. Expected counts are read from the store through shownPosts, so notes added by other tests
 * still match.
 */
package com.brasanix.circle.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.brasanix.circle.R;
import com.brasanix.circle.bean.RecommendedBean;
import com.brasanix.circle.fragment.CircleSearchFragment;
import com.brasanix.circle.fragment.TopicMoreItemFragment;
import com.brasanix.personal.Me;
import com.brasanix.tools.prefs.AppPrefs;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import server.Store;

import static com.brasanix.circle.activity.CircleBrowseTest.open;
import static com.brasanix.circle.activity.CircleBrowseTest.showsRows;
import static com.brasanix.circle.activity.CircleBrowseTest.row;
import static com.brasanix.circle.activity.CircleBrowseTest.shows;
import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The searches of the circle pages, fed by the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CircleSearchTest {

    @Before
    public void login() {
        // Every test acts as user 10002; the clearing tests below then look only at that user's
        // latelyQuotes and topicUses rows.
        AppPrefs.putString("userID", "10002");
        AppPrefs.setMarked("isLogin", true);
    }

    @Test
    public void goodsReviewSearchListsThePostsOfTheWord() {
        SearchGoodsReviewActivity search = searchFrom(GoodsReviewActivity.class, "HAOWUPINGCE", "好物评测", SearchGoodsReviewActivity.class);
        EditText keyword = search.findViewById(R.id.etKeyword);
        // A word of spaces only counts as empty, and the toast is asserted at once, without
        // waitFor.
        searchFor(keyword, "  ");
        assertEquals("请输入您要搜索的关键词", ShadowToast.getTextOfLatestToast());
        searchFor(keyword, "防晒");
        // Both conditions are polled: the adapter can hold the data before the RecyclerView has
        // laid out any row.
        waitFor(() -> search.getAdapter().getDataList().size() == shownPosts("防晒") && showsRows(search.findViewById(R.id.recyclerView)));
        searchFor(keyword, "没有这个词");
        // A word that no note holds leaves the list empty and the page shows 暂无内容哦.
        waitFor(() -> shows(search, "暂无内容哦"));
    }

    @Test
    public void caseShareSearchReplacesItsListWithTheNewWord() {
        SearchCaseShareActivity search = searchFrom(CaseShareActivity.class, "ANLIFENXIANG", "案例分享", SearchCaseShareActivity.class);
        EditText keyword = search.findViewById(R.id.etKeyword);
        searchFor(keyword, "防晒");
        // This adapter exposes its list through getItems, where the goods-review adapter uses
        // getDataList.
        waitFor(() -> search.getAdapter().getItems().size() == shownPosts("防晒") && showsRows(search.findViewById(R.id.recyclerView)));
        // The next word's posts take the place of the last word's; the hidden ones (面馆周一休息) stay out.
        searchFor(keyword, "面馆");
        // Checking the first item as well as the size shows a replacement: appended results would
        // keep a 防晒 post first and add both counts.
        waitFor(() -> search.getAdapter().getItems().size() == shownPosts("面馆")
                && ((RecommendedBean.ResultBean) search.getAdapter().getItems().get(0)).getContent().contains("面馆"));
        searchFor(keyword, "没有这个词");
        waitFor(() -> shows(search, "暂无内容哦"));
    }

    @Test
    public void caseShareSearchLoadsTheNextPageOnTheLast() {
        // Eleven matching notes, one more than the first page of 10 awaited below, so exactly one
        // is left for the next page.
        for (int i = 0; i < 11; i++) {
            JsonObject note = new JsonObject();
            // nextId hands each note a fresh id, so repeated runs or other tests' notes never
            // collide.
            note.addProperty("id", StandInServer.store().nextId("notes", "id"));
            note.addProperty("appUserid", "10001");
            note.addProperty("communityId", "2");
            note.addProperty("mediaType", "note");
            note.addProperty("content", "翻页口红" + i);
            note.add("media", new JsonArray());
            // Each note gets its own minute, e.g. i = 7 gives minute 07, so their order by time is
            // fixed.
            note.addProperty("createTime", String.format("2020-06-01 10:%02d:00", i));
            StandInServer.store().add("notes", note);
        }
        SearchCaseShareActivity search = searchFrom(CaseShareActivity.class, "ANLIFENXIANG", "案例分享", SearchCaseShareActivity.class);
        searchFor(search.findViewById(R.id.etKeyword), "翻页口红");
        waitFor(() -> search.getAdapter().getItems().size() == 10);
        // Loading more from the swipe view must append the eleventh note, not replace the first
        // ten.
        search.onLoadMore(search.findViewById(R.id.swipeRefreshView));
        waitFor(() -> search.getAdapter().getItems().size() == 11);
    }

    /**
     * A tab of the circle search as the search builds it (3 goods quoted lately, or the topics
     * used lately), shown on its own.
     */
    private static AppCompatActivity recent(Fragment tab) {
        // setup and visible take the host through its lifecycle so the added fragment's views are
        // created and laid out.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        // commitNow attaches the tab before returning, so callers can wait on its views straight
        // away.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return host;
    }

    /** The 清除 of the recent list, confirmed. */
    private static void clearRecent(Activity search) {
        // The confirm dialog exists only after this tap, so the OK click must come second.
        Me.withText(search.getWindow().getDecorView(), "清除").performClick();
        // getLatestDialog is the confirmation opened by the tap on 清除.
        ShadowDialog.getLatestDialog().findViewById(com.fensato.www.R.id.btnOk).performClick();
    }

    @Test
    public void goodsQuotedLatelyAreListedAndCleared() {
        CircleSearchFragment goods = CircleSearchFragment.Companion.newInstance(3, false, true);
        Activity search = recent(goods);
        waitFor(() -> shows(search, "保湿修护面霜"));
        // as the search's box does once emptied: the recent list with its 清除
        goods.setShowState(1);
        waitFor(() -> shows(search, "清除") && shows(search, "保湿修护面霜"));
        clearRecent(search);
        // Only rows of dataType goods must be gone; quotes of other types for the user may stay.
        waitFor(() -> StandInServer.store().findAll("latelyQuotes", "appUserid", "10002").stream().noneMatch(q -> "goods".equals(Store.text(q, "dataType"))));
        // A fresh tab built with the same arguments reloads from the store, so it shows the
        // cleared state.
        Activity again = recent(CircleSearchFragment.Companion.newInstance(3, false, true));
        waitFor(() -> shows(again, "暂无内容哦"));
    }

    @Test
    public void topicsUsedLatelyAreListedAndCleared() {
        Activity search = recent(TopicMoreItemFragment.Companion.newInstance(1, true, false));
        waitFor(() -> shows(search, "平价好物") && shows(search, "健身打卡"));
        clearRecent(search);
        // Unlike the goods case, every topicUses row of the user must be gone.
        waitFor(() -> StandInServer.store().findAll("topicUses", "appUserid", "10002").isEmpty());
        Activity again = recent(TopicMoreItemFragment.Companion.newInstance(1, true, false));
        waitFor(() -> shows(again, "暂无内容哦"));
    }

    /** An article's goods button opens the search of goods, as the tag page does: it lists the goods quoted lately. */
    @Test
    public void anArticlesGoodsButtonSearchesTheGoodsQuotedLately() {
        JsonObject quote = new JsonObject();
        quote.addProperty("appUserid", "10002");
        quote.addProperty("dataType", "goods");
        quote.addProperty("quoteTime", "2020-08-06 10:00:00");
        quote.addProperty("goodsName", "玻尿酸精华水");
        // Seeds a recent goods quote for the logged-in user so the opened search has a known item
        // to list.
        StandInServer.store().add("latelyQuotes", quote);
        Activity edit = open(ArticleEditActivity.class, new Intent().putExtra("skip_type", "home_post"));
        edit.findViewById(R.id.btn_select_good).performClick();
        // The search is built from the intent the edit page started for result, so it gets the
        // edit page's extras.
        Activity search = Robolectric.buildActivity(CircleSearchActivity.class, shadowOf(edit).getNextStartedActivityForResult().intent).setup().visible().get();
        waitFor(() -> shows(search, "玻尿酸精华水"));
    }

    @Test
    public void aCirclesOwnSearchListsItsPostsOfTheWord() {
        Activity details = open(CircleDetailsActivity.class, new Intent().putExtra("circle_id", "1"));
        waitFor(() -> shows(details, "护肤心得"));
        details.findViewById(R.id.searchDefault).performClick();
        // The search is built from the intent the details page started, carrying circle 1's
        // extras.
        Activity search = Robolectric.buildActivity(CircleInsideSearchActivity.class, shadowOf(details).getNextStartedActivity()).setup().visible().get();
        EditText keyword = search.findViewById(R.id.edit);
        // Typing shows the clear button; the search hides 取消 for the back arrow.
        searchFor(keyword, "防晒");
        assertEquals(View.VISIBLE, search.findViewById(R.id.clearText).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.right).getVisibility());
        row(search, "油皮的防晒怎么选");
        row(search, "防晒喷雾的补涂时间");
    }

    /** The page's search, opened from its search bar under the 全部 tab. */
    private static <T extends Activity> T searchFrom(Class<? extends Activity> screen, String code, String title, Class<T> search) {
        Activity page = open(screen, new Intent().putExtra("code", code).putExtra("TITLE", title));
        // The page's content must be loaded before its search bar is tapped.
        waitFor(() -> shows(page, "美妆"));
        page.findViewById(R.id.llSearch).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        // buildActivity below would build the given class whatever the intent names, so this check
        // is what proves the bar opens that search.
        assertEquals(search.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(search, next).setup().visible().get();
    }

    private static void searchFor(EditText keyword, String word) {
        keyword.setText(word);
        // Sends the keyboard's search action to the field's editor listener, as a tap on the
        // search key does.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The posts not hidden that hold the word. */
    private static long shownPosts(String word) {
        // E.g. two notes holding the word, one of them with isHide "1", count as 1.
        long count = 0;
        for (JsonElement n : StandInServer.store().all("notes")) {
            count += Store.text(n.getAsJsonObject(), "content").contains(word) && !"1".equals(Store.text(n.getAsJsonObject(), "isHide")) ? 1 : 0;
        }
        return count;
    }
}
