/*
 * Runs ChatActivity in two ways. With a chatInfo extra for a group created through TIMManager and
 * TIMGroupManager, a sent message must appear as the user's own last message, and the title must
 * show the group's name and member count. Without a chatInfo, the page first asks for a consultant
 * on RxJava's io scheduler. Swapping that scheduler for a TestScheduler lets the test destroy the
 * activity before the answer runs, then check that no chatInfo was built.
 */
package com.brasanix.zimeihui.im.chat;

import android.content.Intent;
import android.os.Bundle;

import com.brasanix.tools.prefs.AppPrefs;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatFragment;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    @Test
    public void sentGroupMessageShowsInTheChat() {
        // Logs in as 10002 before the group is created; the title check below expects the group to
        // show one member.
        TIMManager.getInstance().login("10002", "", null);
        TIMGroupManager.getInstance().createGroup(
                new TIMGroupManager.CreateGroupParam("Public", "美妆群").setGroupId("@TGS#chat"), null);
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setId("@TGS#chat");
        chatInfo.setType(TIMConversationType.Group);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("chatInfo", chatInfo);
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // The chat layout is reached through the first fragment the activity added, which must be
        // a ChatFragment.
        ChatLayout chat = ((ChatFragment) activity.getSupportFragmentManager().getFragments().get(0)).getmChatLayout();

        chat.getInputLayout().mTextInput.setText("今天的直播几点开始？");
        chat.getInputLayout().mSendButton.performClick();
        List<MessageInfo> shown = chat.getMessageLayout().getMessages();
        waitFor(() -> !shown.isEmpty());

        assertEquals("今天的直播几点开始？", shown.get(shown.size() - 1).getContent());
        assertTrue(shown.get(shown.size() - 1).isSelf());
        // The title shows the group's name and its members.
        waitFor(() -> "美妆群(1)".equals(chat.getTitleBar().getTitle().toString()));
    }

    @Test
    public void leavingBeforeTheConsultantArrivesBuildsNoChat() {
        TestScheduler io = new TestScheduler();
        // Every io-scheduled task queues on the TestScheduler and runs only at triggerActions, so
        // the consultant request cannot answer before the destroy.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        try {
            AppPrefs.putString("im_userID", "10002");
            // ARouter's "/app/chat" without a chatInfo: the consultant is asked for first.
            ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtras(new Bundle())).setup();
            // The activity goes through pause, stop and destroy while the request is still queued.
            chat.pause().stop().destroy();
            // triggerActions runs the queued work, and idleMainLooper then delivers whatever it
            // posted, so the answer reaches an already destroyed activity.
            io.triggerActions();
            ShadowLooper.idleMainLooper();

            // chatInfo staying null shows that the late answer built no chat for the destroyed
            // page.
            assertNull(chat.get().chatInfo);
        } finally {
            // Resetting in finally restores the default schedulers even when an assertion fails,
            // so later tests get the real io scheduler back.
            RxJavaPlugins.reset();
        }
    }
}
