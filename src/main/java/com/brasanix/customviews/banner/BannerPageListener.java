/*
 * Forwards an adapter page change to the banner's indicator; the page is 1-based and the size
 * argument is unused.
 */
package com.brasanix.customviews.banner;

class BannerPageListener implements BaseBannerAdapter.OnPageChangeListener {
    final RecyclerBanner banner;
    BannerPageListener(RecyclerBanner banner){
        this.banner=banner;
    }
    @Override
    public void onPageChanged(int allSize, int currentPosition) {
        banner.updateSelection(currentPosition);

    }
}
