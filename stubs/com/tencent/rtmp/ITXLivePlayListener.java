/* Stand-in for the Tencent live SDK (not served; its streaming is native code that can't run
   here): told when a play starts and stops. */
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);
}
