package com.brasanix.circle.fragment;

import android.support.v4.view.ViewPager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.brasanix.circle.R;
import com.brasanix.circle.activity.SearchCircleActivity;
import com.brasanix.tools.prefs.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.brasanix.circle.activity.CircleBrowseTest.seen;
import static com.brasanix.circle.activity.CircleBrowseTest.tapTab;
import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CircleSearchListFragmentTest {

    /** The search page from the circle tab: an empty word asks for one; a word on the 问答, 用户 and 圈子 tabs shows its rows. */
    @Test
    public void searchShowsTheQuestionsUsersAndCirclesOfTheWordOnTheirTabs() {
        AppPrefs.putString("userID", "10002");
        AppPrefs.setMarked("isLogin", true);
        SearchCircleActivity activity = Robolectric.buildActivity(SearchCircleActivity.class).setup().visible().get();
        EditText edit = activity.findViewById(R.id.edit);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入您要搜索的关键词", ShadowToast.getTextOfLatestToast());

        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals("问答", pager.getAdapter().getPageTitle(1));
        assertEquals("用户", pager.getAdapter().getPageTitle(3));
        assertEquals("圈子", pager.getAdapter().getPageTitle(4));
        searchOnTab(activity, 1, "膝盖");
        waitFor(() -> seen(activity, "跑步后膝盖疼怎么办？"));
        searchOnTab(activity, 3, "雨");
        waitFor(() -> seen(activity, "小雨"));
        searchOnTab(activity, 4, "彩妆");
        waitFor(() -> seen(activity, "彩妆研究所"));
    }

    /** The word typed, then the tab tapped: the tab searches the word, and the pager scrolls to it. */
    private static void searchOnTab(SearchCircleActivity activity, int tab, String word) {
        ((EditText) activity.findViewById(R.id.edit)).setText(word);
        tapTab(activity, tab);
    }
}
