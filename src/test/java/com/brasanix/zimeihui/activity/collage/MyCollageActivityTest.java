/*
 * Follows a group buy from start to end. A fresh shopper joins from the group good's details,
 * submits the order screen, and then opens my group buys from the personal centre. The listed row
 * is checked for the good and its forming state. Its two buttons must start the group page and the
 * order details, with the row's order id stored in AppPrefs. The test builds on
 * CollageGoodDetailsActivityTest.details, Orders and Me, which all share one store.
 */
package com.brasanix.zimeihui.activity.collage;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.android.live.R;
import com.brasanix.personal.Me;
import com.brasanix.tools.prefs.AppPrefs;
import com.brasanix.zimeihui.activity.shop.OrderDetailsActivity;
import com.brasanix.zimeihui.activity.shop.Orders;
import com.zallalin.shop.Shop;
import com.zallalin.shop.activity.CreateOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyCollageActivityTest {

    /** A group started from a group good's details (its order placed, unpaid) is listed in my group buys (我的拼团 of the personal tab), forming. */
    @Test
    public void startedGroupIsListed() {
        // A new shopper has a saved default address, so the order screen can show it and submit,
        // and Orders.mine(user) starts out empty.
        String user = Orders.newShopper();
        CollageGoodDetailsActivity details = CollageGoodDetailsActivityTest.details();
        details.findViewById(R.id.collage_good_detail_joinLayout).performClick();
        waitFor(() -> details.bottomPopup != null && details.bottomPopup.isShowing());
        details.bottomPopup.getContentView().findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        CreateOrderActivity order = Shop.next(details);
        // The address layout becomes visible once the saved address has loaded, and the order is
        // submitted only after that.
        waitFor(() -> order.findViewById(R.id.show_user_address_layout).getVisibility() == View.VISIBLE);
        Shop.tap(order.findViewById(R.id.tv_submit_order));
        waitFor(() -> !Orders.mine(user).isEmpty());
        // The placed order must carry a groupId, which ties it to the group just started.
        assertTrue(Orders.mine(user).get(0).has("groupId"));

        // Me.center opens the personal centre for this user, which is where the my group buys
        // entry lives.
        FragmentActivity center = Me.center(user);
        Shop.tap(center.findViewById(R.id.my_group_buy_layout));
        MyCollageActivity mine = Shop.next(center);
        // Rows load after the screen opens, so the good's name appearing shows that the started
        // group was found.
        waitFor(() -> Shop.texts(mine.getWindow().getDecorView()).contains("保湿修护面霜|"));
        assertTrue(Shop.texts(mine.getWindow().getDecorView()).contains("拼团中|"));

        // The row's 拼团详情 and 订单详情 open the group and the order, the row's order id kept for them.
        Shop.tap(mine.findViewById(R.id.button));
        Intent group = shadowOf(mine).getNextStartedActivity();
        assertEquals(CollagePaySuccessActivity.class.getName(), group.getComponent().getClassName());
        assertEquals("2", group.getStringExtra("type"));
        // The order id sits in AppPrefs under order_id, the same key OrderDetailsActivityTest.open
        // sets before opening the details.
        assertEquals(Orders.mine(user).get(0).get("orderId").getAsString(), AppPrefs.getString("order_id"));
        Shop.tap(mine.findViewById(R.id.sale_tag));
        assertEquals(OrderDetailsActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
    }
}
