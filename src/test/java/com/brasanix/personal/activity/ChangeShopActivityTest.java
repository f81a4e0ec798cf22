package com.brasanix.personal.activity;

import android.content.Intent;

import com.brasanix.personal.Me;
import com.brasanix.personal.R;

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

    /** The points mall page exchanges a good for points (more than the user holds is refused) and opens the order. */
    @Test
    public void aGoodIsExchangedForPoints() {
        Me.login("10012");
        ChangeShopActivity shop = Robolectric.buildActivity(ChangeShopActivity.class).setup().get();
        Me.pageCalls(shop.findViewById(R.id.webView), "callhandler", "{\"param\":{\"exNum\":99,\"productId\":\"G2002\"}}");
        waitFor(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(StandInServer.store().findAll("pointOrders", "userId", "10012").isEmpty());

        Me.pageCalls(shop.findViewById(R.id.webView), "callhandler", "{\"param\":{\"exNum\":1,\"productId\":\"G2001\"}}");
        waitFor(() -> shadowOf(shop).peekNextStartedActivity() != null);
        Intent order = shadowOf(shop).getNextStartedActivity();
        assertEquals(ChangeInfoActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(StandInServer.store().find("pointOrders", "userId", "10012").get("orderId").getAsString(), order.getStringExtra("orderId"));
    }
}
