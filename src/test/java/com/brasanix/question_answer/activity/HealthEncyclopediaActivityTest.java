/*
 * Tests the health encyclopedia screen, opened by route with its title and category code. The test
 * checks the pager's tab count and that the banners match the store's position-104 records. It
 * checks the article count on the first tab and that the third tab holds only category 32. It then
 * opens search and checks that a search needs a keyword and finds one article on the page's
 * category.
 */
package com.brasanix.question_answer.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.brasanix.question_answer.QA;
import com.brasanix.question_answer.R;
import com.brasanix.question_answer.adapter.HealthEncyclopediaAdapter;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HealthEncyclopediaActivityTest {

    @Test
    public void encyclopediaListsArticlesByCategoryAndFindsThemByTitle() {
        HealthEncyclopediaActivity page = QA.open(null, "/qa/health_encyclopedia",
                "health_title", "健康百科", "health_code", "JIANKANGBAIKE");
        ViewPager pager = page.findViewById(R.id.viewPage);
        // The pager and the banners load separately, so the test waits for both.
        waitFor(() -> pager.getAdapter() != null && page.getBanners() != null);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, ((Banner) page.findViewById(R.id.banner)).getVisibility());
        // This count includes any banner other tests in the run have added at position 104.
        assertEquals(StandInServer.store().findAll("shopBanners", "bannerPosition", "104").size(), page.getBanners().size());

        RecyclerView all = QA.loaded(QA.page(pager, 0).findViewById(R.id.recyclerView));
        // The first tab lists every article stored with the page's code.
        assertEquals(StandInServer.store().findAll("encyclopedia", "modelFlag", "JIANKANGBAIKE").size(), all.getAdapter().getItemCount());
        // Selecting the third tab makes its page load. QA.loaded waits for at least one item, so
        // the allMatch below cannot pass on an empty list.
        pager.setCurrentItem(2);
        RecyclerView second = QA.loaded(QA.page(pager, 2).findViewById(R.id.recyclerView));
        waitFor(() -> ((HealthEncyclopediaAdapter) second.getAdapter()).getItems().stream()
                .allMatch(article -> "32".equals(article.getCategoryId())));

        QA.tap(page.findViewById(R.id.llSearch));
        SearchHealthEncyclopediaActivity search = (SearchHealthEncyclopediaActivity) QA.start(page);
        EditText key = search.findViewById(R.id.etKey);
        // A search with no key only shows a toast.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入您要搜索的关键词", ShadowToast.getTextOfLatestToast());
        // The search keeps to the category of the page shown.
        key.setText("拉伸");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = QA.loaded(search.findViewById(R.id.rlContent));
        // Exactly one stored article matches the key.
        assertEquals(1, found.getAdapter().getItemCount());
        assertEquals("久坐办公族的拉伸动作", ((TextView) found.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }
}
