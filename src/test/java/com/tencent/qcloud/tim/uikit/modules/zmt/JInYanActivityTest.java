/*
 * Checks that JInYanActivity, opened for member 10003 of a group that 10002 creates, mutes that
 * member for the duration picked from its list once it is confirmed. The mute is read back from
 * the SDK's member list as an end time in seconds.
 */
package com.tencent.qcloud.tim.uikit.modules.zmt;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class JInYanActivityTest {

    @Test
    public void chosenDurationMutesTheMember() {
        TIMManager.getInstance().login("10002", "", null);
        TIMGroupManager.getInstance().createGroup(
                new TIMGroupManager.CreateGroupParam("Public", "穿搭群").setGroupId("@TGS#mute"), null);
        TIMGroupManager.getInstance().inviteGroupMember("@TGS#mute", Collections.singletonList("10003"), null);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JInYanActivity.class)
                .putExtra("gId", "@TGS#mute").putExtra("imId", "10003");
        JInYanActivity activity = Robolectric.buildActivity(JInYanActivity.class, intent).setup().get();
        RecyclerView durations = activity.findViewById(R.id.rvContent);
        // Row 1 of the durations list, which the assertion below expects to be one hour.
        durations.getChildAt(1).performClick();
        activity.findViewById(R.id.btn_ok).performClick();
        // The members are read only after the activity is finishing.
        waitFor(activity::isFinishing);

        // Seconds since the epoch, the same unit as getSilenceSeconds.
        long now = System.currentTimeMillis() / 1000;
        for (TIMGroupMemberInfo member : TIMGroupManager.getInstance().membersNow("@TGS#mute")) {
            if (member.getUser().equals("10003")) {
                // one hour from now
                assertTrue(member.getSilenceSeconds() > now + 3500 && member.getSilenceSeconds() <= now + 3600);
                return;
            }
        }
        // Reached only when 10003 is not among the members.
        throw new AssertionError("10003 left the group");
    }
}
