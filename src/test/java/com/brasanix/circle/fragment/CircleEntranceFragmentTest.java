package com.brasanix.circle.fragment;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.brasanix.circle.R;
import com.brasanix.circle.activity.MyAndFoundActivity;
import com.brasanix.circle.adapter.CircleViewPageAdapter;
import com.brasanix.tools.prefs.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import server.StandInServer;

import static com.brasanix.circle.activity.CircleBrowseTest.row;
import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CircleEntranceFragmentTest {

    /** The circle tab as the main screen shows it: the recommended page, then the circle page. */
    @Test
    public void circleTabShowsBannersHotTopicsAndRecommendedCircles() {
        AppPrefs.putString("userID", "10002");
        AppPrefs.setMarked("isLogin", true);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, CircleEntranceFragment.Companion.newInstance(false, false)).commitNow();
        ViewPager pager = host.findViewById(R.id.viewpager);
        CircleViewPageAdapter adapter = (CircleViewPageAdapter) pager.getAdapter();

        // 推荐 (the page it opens on): the circle home's banners and hot topics.
        PostRecommendedFragment recommended = (PostRecommendedFragment) adapter.getFragments().get(1);
        waitFor(() -> recommended.getBannerBeans() != null && recommended.getHotAdapter().getData().size() > 1);
        assertEquals(2, recommended.getBannerBeans().size());
        assertEquals(View.VISIBLE, recommended.getView().findViewById(R.id.banner).getVisibility());
        // Half a second after its first load the page refreshes its first post list, whose posts show.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        row(host, "夏天的清爽底妆分享");

        // 圈子: recommended circles, the most members first, and the posts of the circles around them.
        pager.setCurrentItem(2);
        CircleFragment circles = (CircleFragment) adapter.getFragments().get(2);
        waitFor(() -> circles.getRecommendedAdapter().getItems() != null && circles.getContentAdapter().getBeans() != null);
        // every circle (a test may have created one)
        assertEquals(StandInServer.store().all("communities").size(), circles.getRecommendedAdapter().getItems().size());
        assertEquals(1, circles.getRecommendedAdapter().getItems().get(0).getId());
        row(host, "分享护肤经验");

        // The compass opens the found circles.
        host.findViewById(R.id.ivFind).performClick();
        Intent found = shadowOf(host).getNextStartedActivity();
        assertEquals(MyAndFoundActivity.class.getName(), found.getComponent().getClassName());
        assertEquals("select_found", found.getStringExtra("select_page"));
    }
}
