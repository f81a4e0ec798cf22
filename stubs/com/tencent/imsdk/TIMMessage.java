/* Stand-in for the Tencent IM SDK (its one served build runs on a native Android engine that can't
   load here): a message, built from elements and stamped with its sender, time and place when it is
   sent (see TIMManager). */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elements = new ArrayList<>();
    private String sender;
    private long seq;
    private long timestamp;
    private TIMConversation conversation;

    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elements.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elements.size() ? elements.get(i) : null;
    }

    public int getElementCount() {
        return elements.size();
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return sender != null && sender.equals(TIMManager.getInstance().getLoginUser());
    }

    public String getMsgId() {
        return seq == 0 ? "" : String.valueOf(seq);
    }

    /** Seconds since the epoch at which the message was sent; 0 before it is sent. */
    public long timestamp() {
        return timestamp;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    long seq() {
        return seq;
    }

    void stamp(String sender, long seq, TIMConversation conversation) {
        this.sender = sender;
        this.seq = seq;
        this.timestamp = System.currentTimeMillis() / 1000;
        this.conversation = conversation;
    }
}
