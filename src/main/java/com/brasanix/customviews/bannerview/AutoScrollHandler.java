/*
 * Runs a BannerPager's timed behaviour from messages: message 1 advances one page and reposts
 * itself after 3500 ms while auto scroll is on and the pager is attached, and message 2 jumps
 * without animation to realPosition + 3 so the loop keeps running.
 */
package com.brasanix.customviews.bannerview;

import android.os.Handler;
import android.os.Message;

class AutoScrollHandler extends Handler {

    final BannerPager pager;

    AutoScrollHandler(BannerPager pager) {
        this.pager = pager;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // auto play
            case 1:

                // With no adapter, the loop stops here and is not rescheduled.
                if (pager.adapter == null) {
                    return ;
                }
                if (pager.autoScrollEnabled && pager.attached) {
                    if (pager.adapter.getItemCount() > 1) {
                        pager.smoothScrollToPosition(pager.currentPosition + 1);
                    }
                    // Reposts even with a single item, so only disabling or detaching ends the
                    // loop.
                    pager.autoScrollHandler.sendEmptyMessageDelayed(1, 3500);
                }
                break;
            // jump back into the middle for infinite scrolling
            case 2: {
                int nextPosi = pager.realPosition + 3;
                pager.scrollToPosition(nextPosi);
                pager.currentPosition = nextPosi;
                break;
            }
        }
    }
}
