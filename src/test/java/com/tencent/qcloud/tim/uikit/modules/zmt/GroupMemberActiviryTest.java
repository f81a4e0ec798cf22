/*
 * Checks the member list that GroupMemberActiviry shows a group owner. The first case reads a
 * seeded group and expects the owner in a header row above a two-member adapter list. The second
 * seeds a group of 21 members and opens it with a first page of 20. It removes one member through
 * the row's dialog, then scrolls to load more and checks the list still ends with member 20021
 * under a single header.
 */
package com.tencent.qcloud.tim.uikit.modules.zmt;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brasanix.personal.Me;
import com.brasanix.question_answer.QA;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.bean.GroupAllInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GroupMemberActiviryTest {

    @Test
    public void listsTheOwnerAboveTheMembers() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupMemberActiviry.class)
                .putExtra("GroupId", "@TGS#circle2").putExtra("isOwner", true);
        GroupMemberActiviry activity = Robolectric.buildActivity(GroupMemberActiviry.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvContent);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<GroupAllInfo.ResultBean, ?> members = (BaseQuickAdapter<GroupAllInfo.ResultBean, ?>) list.getAdapter();
        // More than one child means the header row and at least one member row are laid out.
        waitFor(() -> list.getChildCount() > 1);

        // Child 0 is the owner's header row, while the adapter's data holds only the two members.
        TextView owner = list.getChildAt(0).findViewById(R.id.tvName);
        assertEquals("小美", owner.getText().toString());
        assertEquals(2, members.getData().size());
        assertEquals("阿杰", members.getData().get(0).getNickName());
        assertEquals("小雨", members.getData().get(1).getNickName());
    }

    /** The owner removes a member from a full first page; the next page leaves none of the later members out. */
    @Test
    public void aRemovedMemberLeavesNoLaterMemberOut() {
        // Both the app login and the SDK login make 10001 the current user, here the owner.
        Me.login("10001");
        TIMManager.getInstance().login("10001", "", null);
        TIMGroupManager.getInstance().createGroup(
                new TIMGroupManager.CreateGroupParam("Public", "大群").setGroupId("@TGS#paging"), null);
        // The server's community record ties the IM group to community 90 with 10001 as owner.
        JsonObject group = new JsonObject();
        group.addProperty("communityGroupImId", "@TGS#paging");
        group.addProperty("communityId", "90");
        group.addProperty("ownerId", "10001");
        StandInServer.store().add("communityGroups", group);
        List<String> ids = new ArrayList<>();
        // Members 20001 to 20021, 21 of them, one more than the 20 the screen loads first.
        for (int i = 1; i <= 21; i++) {
            JsonObject member = new JsonObject();
            member.addProperty("appUserid", String.valueOf(20000 + i));
            member.addProperty("communityId", "90");
            StandInServer.store().add("communityMembers", member);
            ids.add(String.valueOf(20000 + i));
        }
        // The same users join the IM group as well.
        TIMGroupManager.getInstance().inviteGroupMember("@TGS#paging", ids, null);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupMemberActiviry.class)
                .putExtra("GroupId", "@TGS#paging").putExtra("isOwner", true);
        GroupMemberActiviry activity = Robolectric.buildActivity(GroupMemberActiviry.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvContent);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<GroupAllInfo.ResultBean, ?> members = (BaseQuickAdapter<GroupAllInfo.ResultBean, ?>) list.getAdapter();
        // Adapter position 1 is the first member, since the header takes position 0.
        waitFor(() -> members.getData().size() == 20 && list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Remove in the row's dialog, then the dialog's second item.
        QA.dialog(activity).findViewById(R.id.llRemove).performClick();
        QA.dialog(activity).findViewById(R.id.itemTwo).performClick();
        // Done once the server no longer holds 20001 in community 90.
        waitFor(() -> StandInServer.store().find("communityMembers", "appUserid", "20001", "communityId", "90") == null);

        // Scrolling to the end asks for more. With 20001 removed, 20 members remain in all: the 19
        // left from the first page plus 20021, which the first page did not hold.
        list.scrollToPosition(members.getItemCount() - 1);
        waitFor(() -> members.getData().size() == 20);
        // Index 19 must therefore be 20021.
        assertEquals("20021", members.getData().get(19).getUserId());
        // Loading more adds no second owner header.
        assertEquals(1, members.getHeaderLayoutCount());
    }
}
