/*
 * Opens the novice guide activity as the logged-in user 10002 and checks that its first pager page
 * loads two posts and lays both out as rows. The login prefs are written before the activity is
 * built. The pager adapter and the list data both arrive after setup, so each step waits before it
 * asserts.
 */
package com.brasanix.circle.fragment;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.brasanix.circle.R;
import com.brasanix.circle.activity.NoviceMustActivity;
import com.brasanix.circle.adapter.NovicePageAdapter;
import com.brasanix.tools.prefs.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NoviceItemFragmentTest {

    /** The novice guide: the good posts of every classification under 全部, listed on the page. */
    @Test
    public void noviceGuideListsTheGoodPostsUnderAll() {
        AppPrefs.putString("userID", "10002");
        AppPrefs.setMarked("isLogin", true);
        // The modelFlag extra selects the "novice" guide, and modelName carries the page heading.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoviceMustActivity.class)
                .putExtra("modelFlag", "novice").putExtra("modelName", "新手必看");
        NoviceMustActivity activity = Robolectric.buildActivity(NoviceMustActivity.class, intent).setup().visible().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals("全部", pager.getAdapter().getPageTitle(0));

        NoviceItemFragment all = (NoviceItemFragment) ((NovicePageAdapter) pager.getAdapter()).getFragments().get(0);
        waitFor(() -> all.getAdapter().getData().size() > 0);
        // Exactly two posts are expected once any data has arrived, so a partial first load would
        // fail here.
        assertEquals(2, all.getAdapter().getData().size());
        RecyclerView rows = all.getView().findViewById(R.id.base_recycler);
        // Data in the adapter is not enough. The wait ends only when the RecyclerView has exactly
        // two children and each has a non-zero height, meaning both rows were really measured.
        waitFor(() -> rows.getChildCount() == 2 && rows.getChildAt(0).getHeight() > 0 && rows.getChildAt(1).getHeight() > 0);
    }
}
