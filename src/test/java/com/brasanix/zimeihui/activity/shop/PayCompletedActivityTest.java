/*
 * Drives the pay-completed page the way the app reaches it. An order is placed, its id is stored
 * under the order_id preference, and the /shop/pay/success route is resolved through ARouter into
 * an intent that Robolectric builds into the activity. The page must show 微信支付 with the order's
 * payAmount. Its view-order button must then open OrderDetailsActivity, whose orderStatus reaches
 * 10.
 */
package com.brasanix.zimeihui.activity.shop;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.live.R;
import com.brasanix.tools.prefs.AppPrefs;
import com.google.gson.JsonObject;
import com.zallalin.shop.Shop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayCompletedActivityTest {

    /** The pay completed page, opened by its route for the stored order as the order screen does: the order's payment, then its details. */
    @Test
    public void showsTheOrderThenItsDetails() {
        JsonObject order = Orders.placeOrder(Orders.newShopper());
        AppPrefs.putString("order_id", order.get("orderId").getAsString());
        // ARouter starts the page on the application, so Robolectric records the start there, and
        // getNextStartedActivity hands back exactly the intent the route produced.
        ARouter.getInstance().build("/shop/pay/success").navigation(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PayCompletedActivity page = Robolectric.buildActivity(PayCompletedActivity.class, intent).setup().get();
        // String.valueOf on the double gives the form the text check expects, so an amount of 99
        // becomes "99.0".
        String paid = String.valueOf(order.get("payAmount").getAsDouble());
        waitFor(() -> Shop.texts(page.getWindow().getDecorView()).contains("微信支付|" + paid));
        assertEquals("微信支付", ((TextView) page.findViewById(R.id.pay_channel_text)).getText().toString());

        page.findViewById(R.id.view_order_button).performClick();
        OrderDetailsActivity details = Shop.next(page);
        waitFor(() -> details.orderStatus == 10);
    }
}
