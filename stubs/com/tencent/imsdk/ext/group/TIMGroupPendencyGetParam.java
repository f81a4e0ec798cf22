/* Stand-in for the Tencent IM SDK (its one served build runs on a native Android engine that can't
   load here): asks for the group applications; this stand-in answers them all at once. */
package com.tencent.imsdk.ext.group;

public class TIMGroupPendencyGetParam {
}
