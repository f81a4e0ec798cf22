/*
 * One end-to-end test of the question-answer home. It seeds an unread question-answer notice for
 * user 10001 and a BWBD banner at position 104, opens the encyclopedia by route and taps that
 * banner to reach the home. It then checks the home's pager and the size of its first page, and
 * taps the notices entry. Finally it checks that the notice is marked read and the count badge
 * hides. The added records stay in the store for later tests.
 */
package com.brasanix.question_answer.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brasanix.question_answer.QA;
import com.brasanix.question_answer.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AskAnswerActivityTest {

    @Test
    public void homeListsQuestionsByCategoryAndOpensTheNoticesItCounts() {
        QA.login("10001");
        JsonObject unread = new JsonObject();
        unread.addProperty("userId", "10001");
        unread.addProperty("msgType", "QUESTION_ANSWER");
        unread.addProperty("senderId", "10702");
        unread.addProperty("themeId", "601");
        unread.addProperty("sendTime", "2020-06-05 10:00:00");
        // The test keeps this object and later reads its "read" field, so it relies on the store
        // updating this same instance.
        StandInServer.store().add("qaMessages", unread);

        // The home is opened from a BWBD banner among the encyclopedia's.
        JsonObject banner = new Gson().fromJson("{\"bannerPosition\": \"104\", \"bannerImageUrl\": \"http://img.example/banner-qa.png\", "
                + "\"functionName\": \"有问必答\", \"dictValue\": \"BWBD\", \"bannerAppJumpParams\": {\"functionName\": \"有问必答\"}}", JsonObject.class);
        StandInServer.store().add("shopBanners", banner);
        HealthEncyclopediaActivity encyclopedia = QA.open(null, "/qa/health_encyclopedia",
                "health_title", "健康百科", "health_code", "JIANKANGBAIKE");
        waitFor(() -> encyclopedia.getBanners() != null);
        // The banner view's first child is the ViewPager that holds its pages.
        ViewPager banners = (ViewPager) ((ViewGroup) encyclopedia.findViewById(R.id.banner)).getChildAt(0);
        // The banner added above is expected to be the last one. Jumping to it without smooth
        // scrolling lets the layout place it at once.
        banners.setCurrentItem(encyclopedia.getBanners().size() - 1, false);
        QA.layout(banners);
        // After layout only the page whose left edge equals the pager's scroll offset is on
        // screen, and only that page is tapped.
        for (int i = 0; i < banners.getChildCount(); i++) {
            if (banners.getChildAt(i).getLeft() == banners.getScrollX()) {
                QA.tap(banners.getChildAt(i));
            }
        }
        AskAnswerActivity home = (AskAnswerActivity) QA.start(encyclopedia);
        ViewPager pager = home.findViewById(R.id.viewPage);
        waitFor(() -> pager.getAdapter() != null);
        // The home's pager has four tabs.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("全部", pager.getAdapter().getPageTitle(0));
        RecyclerView list = QA.loaded(pager.findViewById(R.id.recyclerView));
        // The first page holds ten (other tests in this run may have added more).
        assertEquals(Math.min(10, StandInServer.store().all("questions").size()), list.getAdapter().getItemCount());

        TextView notices = home.findViewById(R.id.twoCount);
        // The badge becomes visible once the unread count for the seeded notice has reached the
        // home.
        waitFor(() -> notices.getVisibility() == View.VISIBLE);
        assertTrue(((TextView) home.findViewById(R.id.status)).getText().toString().startsWith("共提问"));

        home.findViewById(R.id.two).performClick();
        MyAskAnswerTermsActivity mine = (MyAskAnswerTermsActivity) QA.start(home);
        ViewPager pages = mine.findViewById(R.id.viewPage);
        // The notices entry opens the list screen on its third tab, index 2.
        assertEquals(2, pages.getCurrentItem());
        // Opening that tab sets the seeded notice's "read" field to "1" in the store.
        waitFor(() -> "1".equals(unread.get("read") == null ? null : unread.get("read").getAsString()));
        // With no unread notice left, the home hides its badge.
        waitFor(() -> notices.getVisibility() == View.GONE);
    }
}
