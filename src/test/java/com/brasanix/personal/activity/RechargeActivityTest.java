/*
 * Tests the recharge page. An amount with the alipay_layout option chosen creates a rechargeOrders
 * record and then a payments record for it in StandInServer's store. The page stays open with that
 * payment unpaid. Two more cases check how the amount field handles edits.
 */
package com.brasanix.personal.activity;

import android.widget.EditText;

import com.brasanix.personal.Me;
import com.brasanix.personal.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    @Test
    public void aRechargeOrderIsMadeAndItsPaymentEndsUnpaid() {
        Me.login("10001");
        RechargeActivity page = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        ((EditText) page.findViewById(R.id.et_cost)).setText("50");
        page.findViewById(R.id.alipay_layout).performClick();
        page.findViewById(R.id.tv_sure).performClick();

        // The order and its payment appear one after the other, so each is awaited, and the
        // payment is looked up by the order's orderId.
        waitFor(() -> StandInServer.store().find("rechargeOrders", "userId", "10001") != null);
        String orderId = StandInServer.store().find("rechargeOrders", "userId", "10001").get("orderId").getAsString();
        waitFor(() -> StandInServer.store().find("payments", "orderId", orderId) != null);
        JsonObject payment = StandInServer.store().find("payments", "orderId", orderId);
        // The sure button becoming clickable again marks the end of the pay attempt; after that
        // the payment must still be unpaid and the page not finishing.
        waitFor(() -> page.findViewById(R.id.tv_sure).isClickable());
        assertEquals("unpaid", payment.get("state").getAsString());
        assertFalse(page.isFinishing());
    }

    /** Part of the amount selected and typed over: the digit replaces the selection. */
    @Test
    public void aDigitTypedOverASelectionReplacesIt() {
        Me.login("10001");
        RechargeActivity page = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        EditText cost = page.findViewById(R.id.et_cost);
        cost.setText("100");
        // replace(1, 3, "5") swaps the last two characters of 100 for 5, giving 15, and the field
        // must keep that text.
        cost.getText().replace(1, 3, "5");
        assertEquals("15", cost.getText().toString());
    }

    /** An amount pasted with the full stop of its sentence ("12.50.") is refused, not a crash. */
    @Test
    public void aPastedAmountWithTwoDotsIsRefused() {
        Me.login("10001");
        RechargeActivity page = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        EditText cost = page.findViewById(R.id.et_cost);
        // Appending 12.50. in a single edit must leave the field empty instead of throwing.
        cost.getText().append("12.50.");
        assertEquals("", cost.getText().toString());
    }
}
