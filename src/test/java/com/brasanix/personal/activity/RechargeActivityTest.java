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

        waitFor(() -> StandInServer.store().find("rechargeOrders", "userId", "10001") != null);
        String orderId = StandInServer.store().find("rechargeOrders", "userId", "10001").get("orderId").getAsString();
        waitFor(() -> StandInServer.store().find("payments", "orderId", orderId) != null);
        JsonObject payment = StandInServer.store().find("payments", "orderId", orderId);
        waitFor(() -> page.findViewById(R.id.tv_sure).isClickable());
        assertEquals("unpaid", payment.get("state").getAsString());
        assertFalse(page.isFinishing());
    }
}
