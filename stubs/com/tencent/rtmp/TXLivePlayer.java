/* Stand-in for the Tencent live SDK's player. The SDK is not served, and a play needs a streaming
   server and a video decoder, none of which is here: the view shows nothing, and a play of a URL
   reports through the listener, on the main thread, that it began and, when stopped, that it
   ended. */
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;

    private ITXLivePlayListener listener;
    private String playUrl;

    public TXLivePlayer(Context context) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    /** There is no stream to decode: the view stays empty. */
    public void setPlayerView(TXCloudVideoView view) {
    }

    /** 0 when the play starts, -1 without a URL. */
    public int startPlay(String url, int type) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        playUrl = url;
        report(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, "play of " + url + " began");
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        if (playUrl != null) {
            report(TXLiveConstants.PLAY_EVT_PLAY_END, "play of " + playUrl + " ended");
            playUrl = null;
        }
        return 0;
    }

    public boolean isPlaying() {
        return playUrl != null;
    }

    private void report(final int event, String description) {
        final ITXLivePlayListener target = listener;
        if (target == null) {
            return;
        }
        final Bundle param = new Bundle();
        param.putString(TXLiveConstants.EVT_DESCRIPTION, description);
        new Handler(Looper.getMainLooper()).post(() -> target.onPlayEvent(event, param));
    }
}
