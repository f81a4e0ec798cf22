/*
 * Robolectric tests of three paging widgets: the guide with its dot row and join button,
 * BannerLayout cycling over a small adapter, and RecyclerBanner moving its dots after a swipe. All
 * three share one visible activity. The banner tests give fixed pixel sizes so pages have real
 * bounds.
 */
package com.brasanix.customviews;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brasanix.customviews.banner.ImageBannerAdapter;
import com.brasanix.customviews.banner.RecyclerBanner;
import com.brasanix.customviews.bannerview.BannerLayout;
import com.brasanix.customviews.bannerview.BannerPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GuideAndBannerTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();

    @Test
    public void theGuideShowsItsPagesAndOffersJoiningOnTheLast() {
        List<GuideView.GuideBean> beans = new ArrayList<>();
        // Three pages, so the pager count and the children of guide_root are both expected to be
        // 3.
        for (int i = 0; i < 3; i++) {
            GuideView.GuideBean bean = new GuideView.GuideBean();
            bean.setImageRes(R.drawable.point_s);
            beans.add(bean);
        }
        // A one-element array lets the lambda record the click, because a captured local must be
        // effectively final.
        final boolean[] joined = {false};
        GuideView guide = new GuideView(activity, beans).setShowPoints(true)
                .setOnJoinClickListener(() -> joined[0] = true).build();
        activity.setContentView(guide.getView());
        ViewPager pager = guide.getView().findViewById(R.id.viewpager);
        View join = guide.getView().findViewById(R.id.join);

        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, ((LinearLayout) guide.getView().findViewById(R.id.guide_root)).getChildCount());
        // The join button is checked only after moving to the last page, index 2.
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, join.getVisibility());
        join.performClick();
        assertTrue(joined[0]);
    }

    @Test
    public void theBannerLoopsOverItsPagesFromTheFirst() {
        final List<String> titles = Arrays.asList("A", "B", "C");
        BannerLayout banner = new BannerLayout(activity);
        activity.setContentView(banner, new ViewGroup.LayoutParams(300, 150));
        banner.setAdapter(new BannerPager.BannerAdapter<BannerPager.BannerViewHolder>() {
            @Override
            public int getItemCount() {
                return titles.size();
            }

            @Override
            public BannerPager.BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new BannerPager.BannerViewHolder(new TextView(parent.getContext()));
            }

            @Override
            public void onBindViewHolder(BannerPager.BannerViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(titles.get(position));
            }
        });
        banner.setBannerStyle(3);
        banner.setIndicatorSize(3);
        // Measuring and laying out by hand gives the pager children to read without waiting for a
        // layout pass.
        banner.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 300, 150);

        BannerPager pager = banner.findViewById(R.id.banner_recycle);
        // The adapter reports 13 positions for 3 titles, and position 11 maps back to real index
        // 2, the title "C". Child 0 still shows "A", so the cycle starts at the first title.
        assertEquals(13, pager.getAdapter().getItemCount());
        assertEquals("A", ((TextView) pager.getChildAt(0)).getText().toString());
        assertEquals(2, pager.getBannerAdapter().getRealPosition(11));
        assertEquals("1/3", ((TextView) banner.findViewById(R.id.numIndicator)).getText().toString());
    }

    @Test
    public void theRecyclerBannerMarksThePageSwipedTo() {
        RecyclerBanner banner = new RecyclerBanner(activity);
        activity.setContentView(banner, new ViewGroup.LayoutParams(300, 150));
        // The double-brace subclass fills the adapter's items field with three entries when it is
        // built.
        banner.setAdapter(new ImageBannerAdapter(activity) {{
            items = Arrays.asList("a", "b", "c");
        }});
        ShadowLooper.idleMainLooper();

        // A slow swipe from right to left settles on the second page.
        RecyclerView pages = banner.findViewById(R.id.banner_recycle);
        long down = SystemClock.uptimeMillis();
        // A hand-built drag: down at x 250, then ten moves 20 px apart down to x 50 at event times
        // 20 to 200 ms, then up at 1000 ms. That is a 200 px leftward drag on a 300 px wide
        // banner, released slowly.
        pages.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 250, 75, 0));
        for (int x = 230; x >= 50; x -= 20) {
            pages.dispatchTouchEvent(MotionEvent.obtain(down, down + 250 - x, MotionEvent.ACTION_MOVE, x, 75, 0));
        }
        pages.dispatchTouchEvent(MotionEvent.obtain(down, down + 1000, MotionEvent.ACTION_UP, 50, 75, 0));
        ShadowLooper.idleMainLooper();

        LinearLayout dots = banner.findViewById(R.id.circleIndicator);
        assertEquals(View.VISIBLE, dots.getVisibility());
        assertEquals(3, dots.getChildCount());
        // The second dot (index 1) must show select_radius, confirming the indicator followed the
        // swipe.
        assertEquals(R.drawable.select_radius, shadowOf(((ImageView) dots.getChildAt(1)).getDrawable()).getCreatedFromResId());
    }
}
