/*
 * Moves GuideView's pager to the page index stored in the tapped dot's tag, skipping the call when
 * that page is already current.
 */
package com.brasanix.customviews;

import android.view.View;

class GuidePointClickListener implements View.OnClickListener {
    final GuideView guide;

    GuidePointClickListener(GuideView guide) {
        this.guide = guide;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        if (guide.viewPager.getCurrentItem() != position)
            guide.viewPager.setCurrentItem(position);
    }
}
