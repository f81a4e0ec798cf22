/* Stand-in for Tencent's TUIKit chat page layout (the library is not served; the app's ChatFragment
   drives this): title bar, notice bar, messages and input. It shows the conversation's messages
   and each new one as the IM SDK hands it over, and sends what is typed. A product the user came to
   ask about waits as a card with a send button; a note that customer service is offline shows
   first. In a group chat the title bar's right button lists the members, and the group's owner sees
   the unanswered applications to join in the notice bar, which opens them. */
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.fensato.www.bean.IMCustomBean;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.notice.NoticeLayout;
import com.tencent.qcloud.tim.uikit.modules.group.apply.GroupApplyInfo;
import com.tencent.qcloud.tim.uikit.modules.group.apply.GroupApplyManagerActivity;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.zmt.GroupMemberActiviry;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.Collections;
import java.util.List;

public class ChatLayout extends LinearLayout implements TIMMessageListener, InputLayout.MessageHandler {
    /** Set by the page when the other side may be offline: its offline note is then shown. */
    public boolean isOffLine;

    private TitleBarLayout titleBar;
    private NoticeLayout noticeLayout;
    private MessageLayout messageLayout;
    private InputLayout inputLayout;
    private ChatInfo chatInfo;
    private TIMConversation conversation;

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void initDefault() {
        exitChat();
        removeAllViews();
        titleBar = new TitleBarLayout(getContext());
        noticeLayout = new NoticeLayout(getContext());
        noticeLayout.setVisibility(GONE);
        messageLayout = new MessageLayout(getContext());
        inputLayout = new InputLayout(getContext(), this);
        addView(titleBar);
        addView(noticeLayout);
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(inputLayout);
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public void setmTitleBar(TitleBarLayout titleBar) {
        this.titleBar = titleBar;
    }

    public NoticeLayout getNoticeLayout() {
        return noticeLayout;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    /** Opens the chat; a product to send (may be null) waits as a card at the end. */
    public void setChatInfo(ChatInfo info, final IMCustomBean send) {
        chatInfo = info;
        conversation = TIMManager.getInstance().getConversation(info.getType(), info.getId());
        titleBar.setTitle2(info.getChatName());
        messageLayout.clear();
        TIMManager.getInstance().removeMessageListener(this);
        TIMManager.getInstance().addMessageListener(this);
        conversation.getMessage(20, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage("加载消息失败 " + desc);
            }

            @Override
            public void onSuccess(List<TIMMessage> latestFirst) {
                Collections.reverse(latestFirst);
                if (isOffLine && !TextUtils.isEmpty(chatInfo.getOffLineMessage())) {
                    messageLayout.add(local(MessageInfoUtil.buildTextMessage(chatInfo.getOffLineMessage())));
                }
                for (TIMMessage message : latestFirst) {
                    messageLayout.add(wrap(message));
                }
                if (send != null) {
                    messageLayout.add(local(MessageInfoUtil.buildCustomMessage(MessageLayout.SEND_SHOP, JSON.toJSONString(send))));
                }
                conversation.setReadMessage(null, null);
            }
        });
        if (info.getType() == TIMConversationType.Group) {
            openGroupControls(info);
        }
    }

    private void openGroupControls(final ChatInfo info) {
        TIMGroupManager.getInstance().getGroupInfo(Collections.singletonList(info.getId()), new TIMValueCallBack<List<TIMGroupDetailInfoResult>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMGroupDetailInfoResult> results) {
                final boolean owner = TIMManager.getInstance().getLoginUser() != null
                        && TIMManager.getInstance().getLoginUser().equals(results.get(0).getGroupOwner());
                titleBar.setOnRightClickListener(v -> getContext().startActivity(new Intent(getContext(), GroupMemberActiviry.class)
                        .putExtra("GroupId", info.getId()).putExtra("isOwner", owner)));
                if (owner) {
                    showApplications(info);
                }
            }
        });
    }

    private void showApplications(final ChatInfo info) {
        GroupChatManagerKit.getInstance().getProvider().loadApplyList(info.getId(), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                List<?> applications = (List<?>) data;
                if (applications.isEmpty()) {
                    return;
                }
                noticeLayout.getContent().setText(applications.size() + "条入群申请");
                noticeLayout.setVisibility(VISIBLE);
                noticeLayout.setOnClickListener(v -> getContext().startActivity(new Intent(getContext(), GroupApplyManagerActivity.class)
                        .putExtra("groupInfo", new GroupInfo(info.getId(), info.getChatName()))));
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }

    /** Sends; the message shows when the IM SDK hands it back as a new message. */
    @Override
    public void sendMessage(MessageInfo info, boolean retry) {
        conversation.sendMessage(info.getTIMMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage("发送失败 " + code + " " + desc);
            }

            @Override
            public void onSuccess(TIMMessage message) {
            }
        });
    }

    public void deleteMessage(int position, MessageInfo info) {
        messageLayout.remove(info);
    }

    /** The user added the consultant on WeChat: the reminder goes. */
    public void setBindWx() {
        noticeLayout.setVisibility(GONE);
    }

    public void exitChat() {
        TIMManager.getInstance().removeMessageListener(this);
        if (conversation != null) {
            conversation.setReadMessage(null, null);
        }
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> messages) {
        for (TIMMessage message : messages) {
            TIMConversation from = message.getConversation();
            if (from != null && from.getType() == conversation.getType() && TextUtils.equals(peer(message), conversation.getPeer())) {
                messageLayout.add(wrap(message));
                conversation.setReadMessage(null, null);
            }
        }
        return false;
    }

    /** Whom the message is with, seen from here: the group, or the other user. */
    private static String peer(TIMMessage message) {
        TIMConversation from = message.getConversation();
        if (from.getType() == TIMConversationType.Group || !message.isSelf()) {
            return from.getType() == TIMConversationType.Group ? from.getPeer() : message.getSender();
        }
        return from.getPeer();
    }

    private static MessageInfo wrap(TIMMessage message) {
        MessageInfo info = new MessageInfo();
        info.setTIMMessage(message);
        return info;
    }

    private static MessageInfo local(MessageInfo info) {
        info.setLocal(true);
        return info;
    }
}
