package com.brasanix.circle.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.brasanix.circle.R;
import com.brasanix.circle.activity.MyAndFoundActivity;
import com.brasanix.circle.adapter.CircleViewPageAdapter;
import com.brasanix.circle.adapter.LabelCircleAdapter;
import com.brasanix.circle.bean.CircleListBean;
import com.brasanix.customviews.VerticalTabFragmentsView;
import com.brasanix.tools.prefs.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyCircleFragmentTest {

    /** My circles (created, then joined), and the found circles by classification beside them. */
    @Test
    public void myCirclesSplitCreatedFromJoinedAndFoundCirclesListByClassification() {
        AppPrefs.putString("userID", "10002");
        AppPrefs.setMarked("isLogin", true);
        MyAndFoundActivity activity = Robolectric.buildActivity(MyAndFoundActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPage);
        List<?> pages = ((CircleViewPageAdapter) pager.getAdapter()).getFragments();

        MyCircleFragment mine = (MyCircleFragment) pages.get(0);
        waitFor(() -> mine.getCreatedAdapter().getItems() != null && mine.getJoinedAdapter().getItems() != null);
        // Created: circles 1 and 3 (and any created by an earlier test).
        assertTrue(ids(mine.getCreatedAdapter().getItems()).containsAll(Arrays.asList(1, 3)));
        // Joined: circle 2 (and any joined by an earlier test), never one of the created circles.
        List<Integer> joined = ids(mine.getJoinedAdapter().getItems());
        assertTrue(joined.contains(2) && !joined.contains(1) && !joined.contains(3));

        // Found circles: 推荐 and 热门, then one side tab a classification; the first
        // classification (美妆) lists its circles, the most members first.
        pager.setCurrentItem(1);
        VerticalTabFragmentsView tabs = ((FoundCircleFragment) pages.get(1)).getView().findViewById(R.id.contentRoot);
        waitFor(() -> tabs.getFragments().size() > 0);
        assertEquals(8, tabs.getFragments().size());
        tabs.selectTab(2);
        waitFor(() -> tabs.getFragments().get(2).getView() != null);
        RecyclerView list = tabs.getFragments().get(2).getView().findViewById(R.id.recyclerView);
        LabelCircleAdapter beauty = (LabelCircleAdapter) list.getAdapter();
        waitFor(() -> beauty.getItems().size() > 0);
        assertEquals("[1, 2]", ids(beauty.getItems()).toString());
    }

    private static List<Integer> ids(List<CircleListBean.ResultBean> circles) {
        List<Integer> ids = new ArrayList<>();
        for (CircleListBean.ResultBean circle : circles) {
            ids.add(circle.getId());
        }
        return ids;
    }
}
