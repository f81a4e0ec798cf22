package com.tencent.qcloud.tim.uikit.modules.zmt;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.bean.GroupAllInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        waitFor(() -> list.getChildCount() > 1);

        TextView owner = list.getChildAt(0).findViewById(R.id.tvName);
        assertEquals("小美", owner.getText().toString());
        assertEquals(2, members.getData().size());
        assertEquals("阿杰", members.getData().get(0).getNickName());
        assertEquals("小雨", members.getData().get(1).getNickName());
    }
}
