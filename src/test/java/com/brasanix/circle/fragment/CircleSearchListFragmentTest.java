package com.brasanix.circle.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.brasanix.circle.R;
import com.brasanix.circle.activity.SearchCircleActivity;
import com.brasanix.circle.adapter.CircleSearchListAdapter;
import com.brasanix.circle.adapter.CircleViewPageAdapter;
import com.brasanix.tools.prefs.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CircleSearchListFragmentTest {

    /** The search page: an empty word asks for one; a word, then the 圈子 tab, lists the circles named so. */
    @Test
    public void searchListsTheCirclesOfTheWordOnTheCircleTab() {
        AppPrefs.putString("userID", "10002");
        AppPrefs.setMarked("isLogin", true);
        SearchCircleActivity activity = Robolectric.buildActivity(SearchCircleActivity.class).setup().get();
        EditText edit = activity.findViewById(R.id.edit);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入您要搜索的关键词", ShadowToast.getTextOfLatestToast());

        edit.setText("彩妆");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals("圈子", pager.getAdapter().getPageTitle(4));
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(4).performClick();

        CircleSearchListFragment circles = (CircleSearchListFragment) ((CircleViewPageAdapter) pager.getAdapter()).getFragments().get(4);
        waitFor(() -> circles.getView() != null && adapterOf(circles).getBeans().size() > 0);
        assertEquals(1, adapterOf(circles).getBeans().size());
        assertEquals("彩妆研究所", adapterOf(circles).getBeans().get(0).getCommunityName());
    }

    private static CircleSearchListAdapter adapterOf(CircleSearchListFragment fragment) {
        return (CircleSearchListAdapter) ((RecyclerView) fragment.getView().findViewById(R.id.listRecyclerView)).getAdapter();
    }
}
