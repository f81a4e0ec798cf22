/* Stand-in for the Tencent IM SDK (its one served build runs on a native Android engine that can't
   load here): a one-to-one chat or a group chat. */
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C,
    Group
}
