/*
 * Exercises the after-sales flow on a shipped order. The refund form is filled through its picker
 * dialogs and submitted. The refund details, express form and after-sales list are then opened and
 * checked against the status Orders.status reads and the shopRefunds record StandInServer keeps.
 * The static helpers build the shipped order, open each page with the orderId as an intent extra,
 * and drive the pickers. One test follows a goods return through express submission, and the other
 * follows a money-only refund through cancellation.
 */
package com.brasanix.zimeihui.activity.shop;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.live.R;
import com.brasanix.personal.Me;
import com.google.gson.JsonObject;
import com.zallalin.shop.Shop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ShopRoutes;
import server.StandInServer;
import server.Store;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RefundTest {

    /**
     * A return asked for a shipped order, then its return express submitted with no note: the refund is in
     * progress, and its details reopened from the after-sales list show the express without a note.
     */
    @Test
    public void returnGoodsThenExpress() {
        JsonObject order = shippedOrder();
        ApplyRefundActivity apply = apply(order);
        apply.findViewById(R.id.submit_button).performClick();
        // Submitting before a type is picked raises the please_input_refunt_type toast, and the
        // form stays open for the real submit below.
        assertEquals(apply.getString(R.string.please_input_refunt_type), ShadowToast.getTextOfLatestToast());
        // Type 0 is the first entry of the refund-type picker, which this test expects to lead to
        // status 42; type 1 in refundThenCancel leads to 40 instead.
        submit(apply, 0);
        waitFor(() -> "42".equals(Orders.status(order)));

        RefundDetailsActivity details = details(order);
        TextView action = details.findViewById(R.id.action_button);
        // waitFor keeps idling the main looper until the label reads 填写退货信息, and fails after 15
        // seconds.
        waitFor(() -> "填写退货信息".equals(action.getText().toString()));
        action.performClick();
        RefundExpressActivity express = Shop.next(details);
        express.findViewById(R.id.submit_button).performClick();
        assertEquals("请选择快递公司", ShadowToast.getTextOfLatestToast());
        // Opening the company picker before companies is filled would leave nothing to choose
        // from.
        waitFor(() -> !express.companies.isEmpty());
        express.findViewById(R.id.express_company_text).performClick();
        // The first child of the dialog's content holds the choices, and child 1 (the second
        // entry) is the one checked as 中通快递 against shippingName below.
        Dialog companies = ShadowDialog.getLatestDialog();
        ((ViewGroup) ((ViewGroup) companies.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        ((EditText) express.findViewById(R.id.express_no_edit)).setText("ZTO300001");
        express.findViewById(R.id.submit_button).performClick();
        Orders.confirm();
        // Status 43, together with the shippingName of the shopRefunds row found by orderId, shows
        // that the express details reached the server.
        waitFor(() -> "43".equals(Orders.status(order)));
        assertEquals("中通快递", Store.text(StandInServer.store().find("shopRefunds", "orderId", order.get("orderId").getAsString()), "shippingName"));
        RefundListActivity afterSales = Robolectric.buildActivity(RefundListActivity.class).setup().get();
        // Waits until exactly one refund is listed before its rows are laid out and tapped.
        waitFor(() -> afterSales.orders.size() == 1);

        Me.layOut(afterSales.findViewById(R.id.recycler_view));
        // The tagsLayout click opens the refund's details again, and Shop.next yields the page
        // that click started.
        afterSales.findViewById(R.id.tagsLayout).performClick();
        RefundDetailsActivity reopened = Shop.next(afterSales);
        TextView company = reopened.findViewById(R.id.express_company_text);
        waitFor(() -> "快递公司:中通快递".equals(company.getText().toString()));
        // No note was typed in the express form, so the express description view stays GONE.
        assertEquals(View.GONE, reopened.findViewById(R.id.express_desc_text).getVisibility());
    }

    /** A refund of money only, then cancelled on its details: the refund is cancelled. */
    @Test
    public void refundThenCancel() {
        JsonObject order = shippedOrder();
        submit(apply(order), 1);
        waitFor(() -> "40".equals(Orders.status(order)));

        RefundDetailsActivity details = details(order);
        TextView action = details.findViewById(R.id.action_button);
        waitFor(() -> "取消申请".equals(action.getText().toString()));
        action.performClick();
        Orders.confirm();
        // Cancellation counts as done only when the status reads 45 and the details page is
        // finishing.
        waitFor(() -> "45".equals(Orders.status(order)) && details.isFinishing());
    }

    /**
     * Places an order for a new shopper and moves it through ShopRoutes to paid, then to shipped
     * with an SF express number, which is the state both tests need before asking for a refund.
     */
    static JsonObject shippedOrder() {
        JsonObject order = Orders.placeOrder(Orders.newShopper());
        ShopRoutes.paid(order);
        ShopRoutes.ship(order, "顺丰速运", "SF200002");
        return order;
    }

    /** The refund form, opened for the order as its details' 申请退款 opens it. */
    static ApplyRefundActivity apply(JsonObject order) {
        return Robolectric.buildActivity(ApplyRefundActivity.class,
                new Intent().putExtra("orderId", order.get("orderId").getAsString())).setup().get();
    }

    /** Chooses the refund type (by its place in the picker) and the first reason, and submits. */
    static void submit(ApplyRefundActivity apply, int type) {
        // Each pick waits for a dialog newer than the latest one, so the type is picked before the
        // reason, and the reason's wait ignores the type picker left behind.
        pick(apply, R.id.refund_type_layout, type);
        pick(apply, R.id.refund_reason_layout, 0);
        apply.findViewById(R.id.submit_button).performClick();
        Orders.confirm();
        // Returning only after the form finishes keeps the caller's next status check from running
        // ahead of the submit.
        waitFor(apply::isFinishing);
    }

    static void pick(ApplyRefundActivity apply, int field, int item) {
        // The dialog is captured before the click so the wait below accepts only a dialog this
        // click opened; otherwise an earlier picker that is still the latest dialog would satisfy
        // it.
        Dialog before = ShadowDialog.getLatestDialog();
        apply.findViewById(field).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.loopView) != null);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((ViewGroup) ((ViewGroup) picker.findViewById(R.id.loopView)).getChildAt(0)).getChildAt(item).performClick();
        // The item click chooses by position (item 1 is the second row of the loop view), and
        // tv_complete then confirms that choice.
        picker.findViewById(R.id.tv_complete).performClick();
    }

    static RefundDetailsActivity details(JsonObject order) {
        return Robolectric.buildActivity(RefundDetailsActivity.class,
                new Intent().putExtra("orderId", order.get("orderId").getAsString())).setup().get();
    }
}
