package com.brasanix.personal.activity;

import android.content.Intent;
import android.widget.TextView;

import com.brasanix.personal.Me;
import com.brasanix.personal.R;
import com.brasanix.tools.prefs.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChangeShopActivityTest {

    /** The points mall page exchanges a good for points (more than the user holds is refused) and opens the order, which shows the good and the order. */
    @Test
    public void aGoodIsExchangedForPoints() {
        Me.login("10012");
        ChangeShopActivity shop = Robolectric.buildActivity(ChangeShopActivity.class).setup().get();
        Me.pageCalls(shop.findViewById(R.id.webView), "callhandler", "{\"param\":{\"exNum\":99,\"productId\":\"G2002\"}}");
        waitFor(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(StandInServer.store().findAll("pointOrders", "userId", "10012").isEmpty());

        Me.pageCalls(shop.findViewById(R.id.webView), "callhandler", "{\"param\":{\"exNum\":1,\"productId\":\"G2001\"}}");
        waitFor(() -> shadowOf(shop).peekNextStartedActivity() != null);
        ChangeInfoActivity order = Me.<ChangeInfoActivity>next(shop).get();
        String orderId = StandInServer.store().find("pointOrders", "userId", "10012").get("orderId").getAsString();
        TextView number = order.findViewById(R.id.tv_order_number);
        waitFor(() -> orderId.contentEquals(number.getText()));
        assertEquals("旅行收纳包", ((TextView) order.findViewById(R.id.tv_good_name)).getText().toString());
        assertEquals("x 1", ((TextView) order.findViewById(R.id.tv_good_nums)).getText().toString());
        assertEquals("100积分", ((TextView) order.findViewById(R.id.tv_order_points)).getText().toString());
    }

    /** The order page opened on a timed-out login: its requests fail, and the page is told so (it shows the failure). */
    @Test
    public void theOrderPageIsToldOfAFailedRequest() {
        Me.login("10012");
        AppPrefs.putString("token", "timed out");
        Robolectric.buildActivity(ChangeInfoActivity.class, new Intent().putExtra("orderId", "1")).setup();
        waitFor(() -> ShadowToast.shownToastCount() > 0);
    }
}
