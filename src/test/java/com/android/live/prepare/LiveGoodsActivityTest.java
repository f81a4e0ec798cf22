/*
 * Covers picking goods for a show across two screens. The list screen loads the host's own goods
 * with some preselected and refuses an expired item. It then hands off to a search screen whose
 * pick comes back as an activity result, and it returns the combined selection under "zylist". The
 * screens are joined by hand: the search Intent comes from the list screen's record of activities
 * started for a result, the search activity is built from that Intent, and its result code and
 * Intent are fed back with receiveResult.
 */
package com.android.live.prepare;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.android.live.R;
import com.android.live.bean.LiveGoodBean;
import com.brasanix.customviews.DLTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brasanix.tools.prefs.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.android.live.LiveTests.logIn;
import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveGoodsActivityTest {

    @Before
    public void logInWithTheTipSeen() {
        logIn("10001", "小美");
        // Stores 1 under this key before any screen is built, so every screen in these tests
        // starts with it already set.
        AppPrefs.putInt("isLiveYouXuanDialog", 1);
    }

    /**
     * The title bar's menu text is the confirm label, and it carries the current number of
     * selected goods in brackets.
     */
    private static String confirm(DLTitleBar titleBar) {
        return titleBar.getTvMenuTitle().getText().toString();
    }

    @Test
    public void ownGoodsAndFoundGoodsAreChosenTogether() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveGoodsActivity.class)
                .putExtra("allZyList", new ArrayList<LiveGoodBean.ResultBean>())
                .putExtra("selectZyList", new ArrayList<LiveGoodBean.ResultBean>());
        LiveGoodsActivity goods = Robolectric.buildActivity(LiveGoodsActivity.class, intent).setup().get();
        RecyclerView own = goods.findViewById(R.id.rvContent);
        // Three own goods load, and the label shows two of them already selected.
        waitFor(() -> own.getAdapter().getItemCount() == 3);
        DLTitleBar titleBar = goods.findViewById(R.id.titleBar);
        assertEquals("确定(2)", confirm(titleBar));
        // Scrolling and idling for 100 ms lays out the third row, so
        // findViewHolderForAdapterPosition returns a holder for it instead of null.
        own.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        own.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Tapping the expired third item only raises a toast and does not add it. That is why the
        // count later rises from two to three with one pick from search.
        assertEquals("商品已失效，不可选择", ShadowToast.getTextOfLatestToast());

        goods.findViewById(R.id.title_layout).performClick();
        Intent searchIntent = shadowOf(goods).getNextStartedActivityForResult().intent;
        LiveGoodsSearchActivity search = Robolectric.buildActivity(LiveGoodsSearchActivity.class, searchIntent).setup().get();
        EditText keyword = search.findViewById(R.id.edit);
        keyword.setText("霜");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.rvContent);
        // The keyword yields two hits. The first one is tapped and then confirmed through the
        // search screen's title menu.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) found.getAdapter()).getData().size() == 2);
        found.getChildAt(0).performClick();
        ((DLTitleBar) search.findViewById(R.id.titleBar)).getTvMenuTitle().performClick();

        // The two activities were built separately, so the search result reaches the list screen
        // only through this receiveResult call.
        shadowOf(goods).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // Two preselected goods plus one found by search gives a count of three.
        assertEquals("确定(3)", confirm(titleBar));
        titleBar.getTvMenuTitle().performClick();
        List<?> chosen = (List<?>) shadowOf(goods).getResultIntent().getSerializableExtra("zylist");
        // Confirming on the list screen puts all three chosen goods into its result Intent.
        assertEquals(3, chosen.size());
    }

    @Test
    public void blankSearchIsRefused() {
        // Built with no extras. The toast for a keyword made only of spaces shows that the keyword
        // is trimmed before it is checked for emptiness.
        LiveGoodsSearchActivity search = Robolectric.buildActivity(LiveGoodsSearchActivity.class).setup().get();
        EditText keyword = search.findViewById(R.id.edit);
        keyword.setText("  ");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入您要搜索的关键词", ShadowToast.getTextOfLatestToast());
    }
}
