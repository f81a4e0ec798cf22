/*
 * Forwards each page selection from the pager to the owning BannerLayout, so its indicator follows
 * the real position.
 */
package com.brasanix.customviews.bannerview;

class BannerLayoutPageListener implements BannerPager.OnPageSelectedListener {

    final BannerLayout bannerLayout;

    BannerLayoutPageListener(BannerLayout bannerLayout) {
        this.bannerLayout = bannerLayout;
    }

    @Override
    public void onPageSelected(int realPosi) {
        bannerLayout.updateIndicator(realPosi);
    }
}
