/* Stand-in for Tencent's TUIKit (not served): the logged-in user's conversations and their unread
   total, which each watcher is told when the list is loaded and again at each new message. */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationManagerKit implements TIMMessageListener {
    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();

    private final List<MessageUnreadWatcher> watchers = new ArrayList<>();
    private boolean listening;

    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        if (!watchers.contains(watcher)) {
            watchers.add(watcher);
        }
    }

    public void removeUnreadWatcher(MessageUnreadWatcher watcher) {
        watchers.remove(watcher);
    }

    /** Loads the conversations, tells the watchers the unread total and answers the list. */
    public void loadConversation(IUIKitCallBack callBack) {
        if (!listening) {
            listening = true;
            TIMManager.getInstance().addMessageListener(this);
        }
        List<ConversationInfo> list = shareHiConversationInfo();
        int unread = 0;
        for (ConversationInfo info : list) {
            unread += info.getUnRead();
        }
        for (MessageUnreadWatcher watcher : new ArrayList<>(watchers)) {
            watcher.updateUnread(unread);
        }
        if (callBack != null) {
            callBack.onSuccess(list);
        }
    }

    /** The conversations as they are now, the latest first. */
    public List<ConversationInfo> shareHiConversationInfo() {
        List<ConversationInfo> list = new ArrayList<>();
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            ConversationInfo info = new ConversationInfo();
            info.setId(conversation.getPeer());
            info.setGroup(conversation.getType() == TIMConversationType.Group);
            info.setTitle(info.isGroup() && conversation.getGroupName() != null ? conversation.getGroupName() : conversation.getPeer());
            // Every row gets an empty icon URL in this stub, unlike TUIKit, which fills a
            // conversation's icons from the user's or the group's profile.
            info.setIconUrl("");
            info.setUnRead((int) conversation.getUnreadMessageNum());
            list.add(info);
        }
        return list;
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> messages) {
        loadConversation(null);
        return false;
    }
}
