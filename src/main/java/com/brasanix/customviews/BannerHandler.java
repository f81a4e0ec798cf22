/*
 * Drives a BannerView from messages: arg1 of 1 moves it one page to the right, and arg1 of 2 jumps
 * back to item 0.
 */
package com.brasanix.customviews;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class BannerHandler extends Handler {
    final BannerView banner;

    BannerHandler(BannerView banner) {
        super();
        this.banner = banner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.arg1 == 1) {
            banner.arrowScroll(View.FOCUS_RIGHT);
        }

        if (msg.arg1 == 2) {
            banner.setCurrentItem(0);
        }
    }
}
