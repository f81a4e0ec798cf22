/* Stand-in for the Tencent IM SDK (its one served build runs on a native Android engine that can't
   load here): one part of a message. */
package com.tencent.imsdk;

public abstract class TIMElem {
    public abstract TIMElemType getType();
}
