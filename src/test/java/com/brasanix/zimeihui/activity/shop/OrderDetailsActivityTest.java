/*
 * Drives OrderDetailsActivity through an order's states, using an order placed by Orders for a
 * fresh shopper in most tests. open() puts the order id in AppPrefs and builds the activity with
 * no extras. primary() and secondary() return the two action buttons, whose text changes with the
 * state. Checks compare the store's orderStatus codes as the tests use them: 10 unpaid, 30
 * finished, 31 closed. They also check payChannel 5 for Alipay and 4 for WeChat.
 */
package com.brasanix.zimeihui.activity.shop;

import android.widget.TextView;

import com.android.live.R;
import com.brasanix.tools.prefs.AppPrefs;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ShopRoutes;
import server.StandInServer;
import server.Store;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailsActivityTest {

    /** Order details of a shipped order: receipt confirmed, the order is finished. */
    @Test
    public void shippedOrderReceived() {
        String user = Orders.newShopper();
        // placeOrder leaves the order unpaid. paid and ship then move it forward in the store
        // directly, so the page opens on a shipped order.
        JsonObject order = Orders.placeOrder(user);
        ShopRoutes.paid(order);
        ShopRoutes.ship(order, "顺丰速运", "SF200001");
        OrderDetailsActivity details = open(order);
        // The secondary button shows 确认收货 only once the shipped order has loaded.
        waitFor(() -> "确认收货".equals(secondary(details).getText().toString()));
        assertEquals("小林", ((TextView) details.findViewById(R.id.consignee)).getText().toString());

        secondary(details).performClick();
        // Receipt is confirmed through a dialog, and Orders.confirm presses its OK button.
        Orders.confirm();
        // Both the store and the page's field must reach 30, which shows that the page refreshed
        // after the request.
        waitFor(() -> "30".equals(Orders.status(order)) && details.orderStatus == 30);
    }

    /** An unpaid order cancelled on its details is closed; deleted, it leaves the store's lists and the page closes. */
    @Test
    public void cancelledOrderDeleted() {
        String user = Orders.newShopper();
        JsonObject order = Orders.placeOrder(user);
        OrderDetailsActivity details = open(order);
        waitFor(() -> "取消订单".equals(primary(details).getText().toString()));
        primary(details).performClick();
        waitFor(() -> "删除".equals(primary(details).getText().toString()));
        // A cancelled order gets code 31, and its primary button now offers deletion.
        assertEquals("31", Orders.status(order));

        primary(details).performClick();
        Orders.confirm();
        waitFor(details::isFinishing);
        // Deleting marks the order with a deleted field in the store rather than removing the
        // record.
        assertTrue(order.has("deleted"));
    }

    /** Paying an unpaid order: the payment stand-in pays nothing, so the order stays to pay. */
    @Test
    public void payingLeavesOrderUnpaid() {
        String user = Orders.newShopper();
        JsonObject order = Orders.placeOrder(user);
        OrderDetailsActivity details = open(order);
        waitFor(() -> "付款".equals(secondary(details).getText().toString()));
        secondary(details).performClick();
        // Alipay is chosen in the pay-mode window and then confirmed. The store records payChannel
        // 5.
        details.payModeWindow.getContentView().findViewById(R.id.alipay_pay_layout).performClick();
        details.payModeWindow.getContentView().findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "5".equals(order.get("payChannel").getAsString()));
        // Nothing completes the payment, so the status stays 10.
        assertEquals("10", Orders.status(order));
    }

    /** Paying an unpaid order by WeChat: the pay request reaches WeChat, which this device lacks, so the order stays to pay. */
    @Test
    public void weChatPayingLeavesOrderUnpaid() {
        JsonObject order = Orders.placeOrder(Orders.newShopper());
        OrderDetailsActivity details = open(order);
        waitFor(() -> "付款".equals(secondary(details).getText().toString()));
        secondary(details).performClick();
        details.payModeWindow.getContentView().findViewById(R.id.wechat_pay_layout).performClick();
        details.payModeWindow.getContentView().findViewById(R.id.btn_confirm).performClick();
        // The toast reports that WeChat is not installed.
        waitFor(() -> "您没有安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("4", order.get("payChannel").getAsString());
        assertEquals("10", Orders.status(order));
        // Store.text reads the state field of this order's payment record, which stays unpaid.
        assertEquals("unpaid", Store.text(StandInServer.store().find("payments", "orderId", order.get("orderId").getAsString()), "state"));
    }

    /** An unpaid order's details count down the half hour it has to be paid in. */
    @Test
    public void unpaidOrderCountsDown() {
        OrderDetailsActivity details = open(Orders.placeOrder(Orders.newShopper()));
        TextView countdown = details.findViewById(R.id.countdown);
        // Just after placing the order, the half hour shows as 30:00 or 29:xx. The pattern accepts
        // both, so a tick passing does not fail the test.
        waitFor(() -> countdown.getText().toString().matches("00:(29:[0-5]\\d|30:00)"));
    }

    static TextView primary(OrderDetailsActivity details) {
        return details.findViewById(R.id.cancel_order_btn);
    }

    static TextView secondary(OrderDetailsActivity details) {
        return details.findViewById(R.id.pay_order_btn);
    }

    static OrderDetailsActivity open(JsonObject order) {
        // The activity is built with no intent extras, so the order id must be in AppPrefs before
        // setup runs.
        AppPrefs.putString("order_id", order.get("orderId").getAsString());
        return Robolectric.buildActivity(OrderDetailsActivity.class).setup().get();
    }
}
