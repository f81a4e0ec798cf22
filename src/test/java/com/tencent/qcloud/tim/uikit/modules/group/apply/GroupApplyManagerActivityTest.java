package com.tencent.qcloud.tim.uikit.modules.group.apply;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brasanix.tools.prefs.AppPrefs;
import com.tencent.imsdk.TIMGroupAddOpt;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

import server.StandInServer;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GroupApplyManagerActivityTest {

    @Test
    public void acceptedApplicationAddsTheMemberAndNotifiesThem() {
        TIMManager.getInstance().login("10001", "", null);
        TIMGroupManager.getInstance().createGroup(new TIMGroupManager.CreateGroupParam("Public", "穿搭圈")
                .setGroupId("@TGS#circle2").setAddOption(TIMGroupAddOpt.TIM_GROUP_ADD_AUTH), null);
        TIMManager.getInstance().login("10004", "", null);
        // Sent as 10004, so the application lands in the group owner's list.
        TIMGroupManager.getInstance().applyJoinGroup("@TGS#circle2", "想一起聊穿搭", null);
        TIMManager.getInstance().login("10001", "", null);
        // The app's own record of the current user is set to the owner too, apart from the SDK
        // login.
        AppPrefs.putString("userID", "10001");
        AtomicBoolean loaded = new AtomicBoolean();
        // Loads the apply list through the provider before the screen opens. Only onSuccess sets
        // the flag, so an error leaves it false.
        GroupChatManagerKit.getInstance().getProvider().loadApplyList("@TGS#circle2", new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                loaded.set(true);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
        waitFor(loaded::get);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupApplyManagerActivity.class)
                .putExtra("groupInfo", new GroupInfo("@TGS#circle2", "穿搭圈"));
        // The group id and name travel in the intent's groupInfo extra.
        GroupApplyManagerActivity activity = Robolectric.buildActivity(GroupApplyManagerActivity.class, intent).setup().get();
        RecyclerView list = ((GroupApplyManagerLayout) activity.findViewById(R.id.group_apply_manager_layout)).mApplyMemberList;
        // The rows show once the server has answered with the applicants' profiles.
        waitFor(() -> list.getChildCount() > 0);
        // The row's first child shows the applicant and ends with the application's message. Its
        // second child is the control clicked next.
        TextView applicant = (TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(0);
        assertTrue(applicant.getText().toString().endsWith("想一起聊穿搭"));
        ((ViewGroup) list.getChildAt(0)).getChildAt(1).performClick();

        // The applicant is told through the server's notices.
        waitFor(() -> StandInServer.store().findAll("messages", "toUserId", "10004").stream()
                .anyMatch(notice -> "ADD_GROUP_AGREE".equals(notice.get("msgType").getAsString())
                        && "@TGS#circle2".equals(notice.get("themeId").getAsString())));
        // membersNow gives the group's members at this moment, and the OR records whether any of
        // them is 10004.
        boolean member = false;
        for (TIMGroupMemberInfo info : TIMGroupManager.getInstance().membersNow("@TGS#circle2")) {
            member |= info.getUser().equals("10004");
        }
        assertTrue(member);
    }
}
