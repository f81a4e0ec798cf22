package com.brasanix.personal.activity;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brasanix.personal.Me;
import com.brasanix.personal.R;
import com.fensato.www.web.Urls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MemberCenterActivityTest {

    /** The member center page: its page asks for the invite poster and for the user's friends, and the app opens them. */
    @Test
    public void theMemberCenterPageOpensTheInvitePages() {
        Me.login("10001");
        ARouter.getInstance().build("/center/member").withString("url", Urls.memberCenterUrl).withString("title", "会员中心")
                .navigation(RuntimeEnvironment.getApplication());
        MemberCenterActivity center = Robolectric.buildActivity(MemberCenterActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The url extra must reach the WebView unchanged, as its last loaded url shows.
        assertEquals(Urls.memberCenterUrl, shadowOf((android.webkit.WebView) center.findViewById(R.id.webView)).getLastLoadedUrl());

        Me.pageCalls(center.findViewById(R.id.webView), "callhandler", "{\"fun\":\"inviteFriends\"}");
        assertEquals(InvitePosterActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
        Me.pageCalls(center.findViewById(R.id.webView), "callhandler", "{\"fun\":\"myFriends\"}");
        // getNextStartedActivity removes each Intent it returns, so this check sees only the
        // launch from the myFriends call.
        assertEquals(InviteFriendsActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
    }

    /** The page asks to buy a level without naming it: the member order is placed all the same. */
    @Test
    public void aBuyRequestWithoutTheLevelNamePlacesTheOrder() {
        Me.login("10001");
        ARouter.getInstance().build("/center/member").withString("url", Urls.memberCenterUrl).withString("title", "会员中心")
                .navigation(RuntimeEnvironment.getApplication());
        MemberCenterActivity center = Robolectric.buildActivity(MemberCenterActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // Member payments already in the store are counted first, so the wait looks for exactly
        // one more, e.g. 3 before means 4 after.
        int placed = StandInServer.store().findAll("payments", "scene", "member").size();

        // The param has amount, nextLevel and payChannel, all as strings, and no other field.
        Me.pageCalls(center.findViewById(R.id.webView), "callhandler",
                "{\"fun\":\"buy.member\",\"param\":{\"amount\":\"100\",\"nextLevel\":\"2\",\"payChannel\":\"2\"}}");
        waitFor(() -> StandInServer.store().findAll("payments", "scene", "member").size() == placed + 1);
    }

    /** The VIP center shows the member and the card levels; its balance opens the wallet with the balance. */
    @Test
    public void theVipCenterShowsTheLevelsAndOpensTheWallet() {
        Me.login("10012");
        ARouter.getInstance().build("/my/vip/center").navigation(RuntimeEnvironment.getApplication());
        VipCenterActivity vip = Robolectric.buildActivity(VipCenterActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        TextView name = vip.findViewById(R.id.item_vip_center_user_name);
        String held = StandInServer.store().find("users", "userId", "10012").get("nickName").getAsString();
        // The name is polled rather than read once, because it is set after the page has started.
        waitFor(() -> held.equals(name.getText().toString()));
        waitFor(() -> ((ViewPager) vip.findViewById(R.id.vip_content_pager)).getAdapter().getCount() == 2);

        vip.findViewById(R.id.item_vip_center_balance_constrain).performClick();
        MyWalletActivity wallet = Me.<MyWalletActivity>next(vip).get();
        TextView balance = wallet.findViewById(R.id.tv_balance);
        com.google.gson.JsonObject user = StandInServer.store().find("users", "userId", "10012");
        // The expected balance has two decimals with a missing balance taken as 0: 12.5 gives
        // "12.50", none gives "0.00".
        String expected = String.format("%.2f", user.has("balance") ? user.get("balance").getAsDouble() : 0);
        waitFor(() -> balance.getText().toString().equals(expected));
    }
}
