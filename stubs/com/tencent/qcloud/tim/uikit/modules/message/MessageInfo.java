/* Stand-in for Tencent's TUIKit (not served): one message as the chat list shows it. A message
   with the local flag is only shown on this device and never sent (the card of a product about to
   be sent, the note that the other side is offline). */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import java.nio.charset.StandardCharsets;

public class MessageInfo {
    private TIMMessage timMessage;
    private boolean local;

    public TIMMessage getTIMMessage() {
        return timMessage;
    }

    public void setTIMMessage(TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public boolean isSelf() {
        return timMessage.isSelf();
    }

    /** The text of a text message, the description of an app-defined one (its data when it has none). */
    public String getContent() {
        TIMElem elem = timMessage.getElement(0);
        if (elem instanceof TIMTextElem) {
            return ((TIMTextElem) elem).getText();
        }
        if (elem instanceof TIMCustomElem) {
            TIMCustomElem custom = (TIMCustomElem) elem;
            return custom.getData() == null ? custom.getDesc() : new String(custom.getData(), StandardCharsets.UTF_8);
        }
        return elem == null ? "" : "[" + elem.getType() + "]";
    }

    public boolean isCustom() {
        return timMessage.getElement(0) instanceof TIMCustomElem;
    }
}
