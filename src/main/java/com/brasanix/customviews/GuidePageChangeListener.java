/*
 * Keeps a GuideView's dots and buttons in step with the selected page; only onPageSelected does
 * any work. It highlights the current dot and switches the last page into a join-only state.
 */
package com.brasanix.customviews;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    final GuideView guide;

    GuidePageChangeListener(GuideView guide) {
        this.guide = guide;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        int size = guide.guideBeans.size();

        // This assumes pointContainer holds one wrapper per guide bean, as refreshPoints builds
        // it, with the dot as each wrapper's first child.
        if (guide.showPoints)
            for (int i = 0; i < size; i++) {
                View parent = guide.pointContainer.getChildAt(i);
                ((ViewGroup) parent).getChildAt(0).setBackgroundResource(i == position ? R.drawable.point_s : R.drawable.point_n);
            }

        // With three pages, page 2 is the last one: skip and the dots are hidden and join is
        // shown, while pages 0 and 1 show the reverse.
        if (guide.showSkip)
            guide.skipButton.setVisibility(position == size - 1 ? View.GONE : View.VISIBLE);
        else
            guide.skipButton.setVisibility(View.GONE);

        guide.joinButton.setVisibility(position == size - 1 ? View.VISIBLE : View.GONE);
        guide.pointContainer.setVisibility(position == size - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
