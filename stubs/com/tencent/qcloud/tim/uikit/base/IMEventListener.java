/* Stand-in for Tencent's TUIKit (not served): the app's hook for IM events. This machine's IM
   stand-in never drops the connection, so only group tips arrive. */
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.TIMGroupTipsElem;

public abstract class IMEventListener {
    public void onForceOffline() {
    }

    public void onDisconnected(int code, String desc) {
    }

    public void onGroupTipsEvent(TIMGroupTipsElem elem) {
    }
}
