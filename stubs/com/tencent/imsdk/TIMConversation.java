/* Stand-in for the Tencent IM SDK (its one served build runs on a native Android engine that can't
   load here): the logged-in user's side of a chat with a user or a group; the messages themselves
   are kept by TIMManager. */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    /** The other user's id, or the group's id. */
    public String getPeer() {
        return peer;
    }

    /** The group's name, or null for a one-to-one chat or a group nobody has made. */
    public String getGroupName() {
        return type == TIMConversationType.Group ? TIMGroupManager.getInstance().groupName(peer) : null;
    }

    /** Sends the message; it then stays in this conversation and reaches the message listeners. */
    public void sendMessage(TIMMessage message, TIMValueCallBack<TIMMessage> callBack) {
        TIMManager.getInstance().send(this, message, callBack, true);
    }

    /** Sends the message to the message listeners only; the conversation does not keep it. */
    public void sendOnlineMessage(TIMMessage message, TIMValueCallBack<TIMMessage> callBack) {
        TIMManager.getInstance().send(this, message, callBack, false);
    }

    /** Up to count messages sent before lastMessage (or the latest ones when it is null), newest first. */
    public void getMessage(int count, TIMMessage lastMessage, TIMValueCallBack<List<TIMMessage>> callBack) {
        List<TIMMessage> all = TIMManager.getInstance().messages(this);
        List<TIMMessage> page = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0 && page.size() < count; i--) {
            if (lastMessage == null || all.get(i).seq() < lastMessage.seq()) {
                page.add(all.get(i));
            }
        }
        TIMManager.succeedValue(callBack, page);
    }

    public TIMMessage getLastMsg() {
        List<TIMMessage> all = TIMManager.getInstance().messages(this);
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    public long getUnreadMessageNum() {
        return TIMManager.getInstance().unread(this);
    }

    /** Marks the messages up to this one as read, or all of them when it is null. */
    public void setReadMessage(TIMMessage message, TIMCallBack callBack) {
        TIMManager.getInstance().markRead(this, message, callBack);
    }
}
