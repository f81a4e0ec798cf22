/*
 * Stand-in for OnBannerListener of the youth banner 1.4 (not served by the registry): told the
 * index of the page the user clicked.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
