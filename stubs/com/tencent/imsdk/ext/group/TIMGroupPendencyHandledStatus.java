/* Stand-in for the Tencent IM SDK (its one served build runs on a native Android engine that can't
   load here): whether a group application was answered, and by whom. */
package com.tencent.imsdk.ext.group;

public enum TIMGroupPendencyHandledStatus {
    NOT_HANDLED,
    HANDLED_BY_OTHER,
    HANDLED_BY_SELF
}
