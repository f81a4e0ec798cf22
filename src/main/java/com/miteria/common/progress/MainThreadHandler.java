/*
 * Runs on the main looper and turns the messages posted by MainThreadProgressListener back into
 * its dispatch calls, unpacking arguments from the message Bundle.
 */
package com.miteria.common.progress;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class MainThreadHandler extends Handler {
    final MainThreadProgressListener owner;

    MainThreadHandler(MainThreadProgressListener owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg == null) {
            return;
        }

        // The what codes match those the listener sends: 1 start, 2 update, 3 complete; other
        // codes are ignored.
        switch (msg.what) {
            case 1:
                Bundle startData = msg.getData();
                if (startData == null) {
                    return;
                }

                long totalBytes = startData.getLong("totalBytes");
                owner.dispatchStart(totalBytes);
                break;
            case 2:
                Bundle updateData = msg.getData();

                if (updateData == null) {
                    return;
                }

                // Bundle keys must match those written in onUpdate; a missing key reads as 0.
                long numBytes = updateData.getLong("numBytes");
                long totalBytes2 = updateData.getLong("totalBytes");
                float percent = updateData.getFloat("percent");
                float speed = updateData.getFloat("speed");
                owner.dispatchUpdate(numBytes, totalBytes2, percent,speed);
                break;
            case 3:
                // Completion carries no data, so no Bundle is read.
                owner.dispatchComplete();
                break;
        }
    }
}
