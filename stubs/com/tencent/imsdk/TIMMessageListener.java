/* Stand-in for the Tencent IM SDK (its one served build runs on a native Android engine that can't
   load here): told of each message that reaches the logged-in user, own messages included. */
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> messages);
}
