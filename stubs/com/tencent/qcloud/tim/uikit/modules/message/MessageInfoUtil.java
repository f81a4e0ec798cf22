/* Stand-in for Tencent's TUIKit (not served): builds the messages the app sends. */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import java.nio.charset.StandardCharsets;

public class MessageInfoUtil {
    public static MessageInfo buildTextMessage(String text) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        return wrap(elem);
    }

    /** An app-defined message: what it is (desc) and its data, a JSON text. */
    public static MessageInfo buildCustomMessage(String desc, String data) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setDesc(desc);
        elem.setData(data.getBytes(StandardCharsets.UTF_8));
        return wrap(elem);
    }

    /** A notice to a group, such as its creation: the action as description, the notice as data. */
    public static MessageInfo buildGroupCustomMessage(String action, String message) {
        return buildCustomMessage(action, message);
    }

    static MessageInfo wrap(com.tencent.imsdk.TIMElem elem) {
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        MessageInfo info = new MessageInfo();
        info.setTIMMessage(message);
        return info;
    }
}
