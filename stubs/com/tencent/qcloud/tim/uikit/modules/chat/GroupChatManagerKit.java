/* Stand-in for Tencent's TUIKit (not served): group chat helpers, and the provider that holds the
   unanswered applications of the group whose chat is open. */
package com.tencent.qcloud.tim.uikit.modules.chat;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfoProvider;

public class GroupChatManagerKit {
    private static final GroupChatManagerKit INSTANCE = new GroupChatManagerKit();

    private final GroupInfoProvider provider = new GroupInfoProvider();

    public static GroupChatManagerKit getInstance() {
        return INSTANCE;
    }

    public GroupInfoProvider getProvider() {
        return provider;
    }

    /** Sends a notice into the group's chat. */
    public static void sendTipsMessage(TIMConversation conversation, TIMMessage message, final IUIKitCallBack callBack) {
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                callBack.onError("GroupChatManagerKit", code, desc);
            }

            @Override
            public void onSuccess(TIMMessage sent) {
                callBack.onSuccess(sent);
            }
        });
    }
}
