/* Stand-in for the Tencent live SDK's video view (the SDK is not served, and its camera capture
   and video rendering are native code with no camera or stream here): an empty view that shows
   nothing, where the pusher and player would draw. */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The SDK's debug overlay sits inside these margins; this view draws no overlay. */
    public void setLogMargin(float left, float right, float top, float bottom) {
    }
}
