/* Stand-in for the Tencent IM SDK (its one served build runs on a native Android engine that can't
   load here): the member changes a group announces in its chat. */
package com.tencent.imsdk;

public enum TIMGroupTipsType {
    Join,
    Kick,
    ModifyMemberInfo
}
