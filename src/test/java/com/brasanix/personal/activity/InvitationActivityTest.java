/*
 * Walks the invitation screens for user 10001 in order: the invitation page reached by its route,
 * its list switched from the first data to the user's own invitations, the invite-friends page,
 * then the poster page whose copy and share buttons are pressed. Each step waits for loaded data
 * before the next click, because the pages fill their lists and pager after they start. The
 * INVITE_CODE preference is written before any page opens, and the copied poster text is checked
 * for that same code.
 */
package com.brasanix.personal.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brasanix.personal.Me;
import com.brasanix.personal.R;
import com.brasanix.personal.entry.MyInvitationData;
import com.brasanix.tools.prefs.AppPrefs;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InvitationActivityTest {

    /** Invitations: the rank, then my invited friends; invite -> the friends -> the poster, whose link is copied with the code, and which is shared. */
    @Test
    public void theInvitedAreListedAndThePosterLinkCopied() {
        Me.login("10001");
        AppPrefs.putString("INVITE_CODE", "ZM10001");
        // The route is navigated on the application, and the Intent it started is taken from the
        // application's shadow to build the activity, so any extras the route adds reach the page.
        ARouter.getInstance().build("/center/invitation").navigation(RuntimeEnvironment.getApplication());
        InvitationActivity invitation = Robolectric.buildActivity(InvitationActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        RecyclerView rows = invitation.findViewById(R.id.base_recycler);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        waitFor(() -> adapter.getData().size() == 2);
        Me.layOut(rows);
        invitation.findViewById(R.id.my_layout).performClick();
        // Both lists hold two rows, so the size alone would already pass; the first row also has
        // to be a MyInvitationData.ResultBean.
        waitFor(() -> adapter.getData().size() == 2 && adapter.getData().get(0) instanceof MyInvitationData.ResultBean);

        Me.layOut(rows);
        invitation.findViewById(R.id.iv_invitation).performClick();
        InviteFriendsActivity friends = Me.<InviteFriendsActivity>next(invitation).get();
        RecyclerView invited = friends.findViewById(R.id.base_recycler);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) invited.getAdapter()).getData().size() == 2);

        friends.findViewById(R.id.tv_invite).performClick();
        InvitePosterActivity poster = Me.<InvitePosterActivity>next(friends).visible().get();
        ViewPager posters = poster.findViewById(R.id.viewPager);
        // The pager adapter may still be null before the posters arrive, so it is checked before
        // getCount is read.
        waitFor(() -> posters.getAdapter() != null && posters.getAdapter().getCount() == 2);
        poster.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        waitFor(clipboard::hasPrimaryClip);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text is the assertion message, so a failure prints what was actually copied.
        assertTrue(copied, copied.contains("邀请码：ZM10001"));

        // The poster on show is shared; no WeChat here, so the share hears its app is missing.
        poster.findViewById(R.id.tv_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.wx_share).performClick();
        waitFor(() -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));
    }
}
