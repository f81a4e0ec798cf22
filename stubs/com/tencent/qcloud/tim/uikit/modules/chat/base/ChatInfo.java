/* Stand-in for Tencent's TUIKit (not served): who a chat is with, handed to the chat page. */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.TIMConversationType;

import java.io.Serializable;

public class ChatInfo implements Serializable {
    private String id;
    private String chatName;
    private TIMConversationType type = TIMConversationType.C2C;
    /** Shown in the chat when the other side (customer service) is offline. */
    private String offLineMessage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public TIMConversationType getType() {
        return type;
    }

    public void setType(TIMConversationType type) {
        this.type = type;
    }

    public String getOffLineMessage() {
        return offLineMessage;
    }

    public void setOffLineMessage(String offLineMessage) {
        this.offLineMessage = offLineMessage;
    }
}
