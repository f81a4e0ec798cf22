/*
 * Provides the animation tick for a SearchRingView: while running is true, each message redraws
 * the ring and queues the next tick 60 ms later, so clearing running ends the loop.
 */
package com.brasanix.customviews;

import android.os.Handler;
import android.os.Message;

class SearchRingHandler extends Handler {
    final SearchRingView ring;

    SearchRingHandler(SearchRingView ring) {
        super();
        this.ring = ring;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if(ring.running){
            ring.handler.sendMessageDelayed(ring.handler.obtainMessage(), 60);
            ring.invalidate();
        }
    }
}
