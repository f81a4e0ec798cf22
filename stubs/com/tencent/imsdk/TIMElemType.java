/* Stand-in for the Tencent IM SDK (its one served build runs on a native Android engine that can't
   load here): the kinds of message element this stand-in carries. */
package com.tencent.imsdk;

public enum TIMElemType {
    Text,
    Custom,
    GroupTips
}
