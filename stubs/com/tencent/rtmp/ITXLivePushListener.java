/* Stand-in for the Tencent live SDK (not served; its streaming is native code that can't run
   here): told when a push starts and stops. */
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePushListener {
    void onPushEvent(int event, Bundle param);
}
