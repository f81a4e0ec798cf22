package com.brasanix.customviews;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brasanix.customviews.bannerview.BannerLayout;
import com.brasanix.customviews.bannerview.BannerPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GuideAndBannerTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();

    @Test
    public void theGuideShowsItsPagesAndOffersJoiningOnTheLast() {
        List<GuideView.GuideBean> beans = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            GuideView.GuideBean bean = new GuideView.GuideBean();
            bean.setImageRes(R.drawable.point_s);
            beans.add(bean);
        }
        final boolean[] joined = {false};
        GuideView guide = new GuideView(activity, beans).setShowPoints(true)
                .setOnJoinClickListener(() -> joined[0] = true).build();
        activity.setContentView(guide.getView());
        ViewPager pager = guide.getView().findViewById(R.id.viewpager);
        View join = guide.getView().findViewById(R.id.join);

        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, ((LinearLayout) guide.getView().findViewById(R.id.guide_root)).getChildCount());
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
        banner.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 300, 150);

        BannerPager pager = banner.findViewById(R.id.banner_recycle);
        assertEquals(13, pager.getAdapter().getItemCount());
        assertEquals("A", ((TextView) pager.getChildAt(0)).getText().toString());
        assertEquals(2, pager.getBannerAdapter().getRealPosition(11));
        assertEquals("1/3", ((TextView) banner.findViewById(R.id.numIndicator)).getText().toString());
    }
}
