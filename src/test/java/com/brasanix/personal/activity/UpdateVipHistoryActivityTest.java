/*
 * Tests the VIP upgrade history list. User 10001's two orders are shown. For an order added for
 * user 10014, the countdown label is checked under a time zone that is offset by half an hour.
 */
package com.brasanix.personal.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brasanix.personal.Me;
import com.brasanix.personal.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

import server.StandInServer;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class UpdateVipHistoryActivityTest {

    /** The member's VIP upgrade orders are listed. */
    @Test
    public void theUpgradeOrdersAreListed() {
        Me.login("10001");
        UpdateVipHistoryActivity page = Robolectric.buildActivity(UpdateVipHistoryActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.update_vip_recycler);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    /** On a phone set to India (+5:30), an unpaid countdown order with 10 minutes left shows 10:00. */
    @Test
    public void aCountdownShowsTheTimeLeftInAHalfHourZone() {
        JsonObject order = new JsonObject();
        order.addProperty("userId", "10014");
        order.addProperty("orderId", "V1003");
        order.addProperty("upgradeMode", "102");
        order.addProperty("status", "0");
        // lastTime is 600000 ms, which is ten minutes, so the row must read 10:00.
        order.addProperty("lastTime", "600000");
        StandInServer.store().add("vipOrders", order);
        // The default zone is saved and then set to Asia/Kolkata, UTC+5:30; formatting 600000 as a
        // clock time there would give 05:40:00, so mm:ss would read 40:00, not 10:00.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            Me.login("10014");
            UpdateVipHistoryActivity page = Robolectric.buildActivity(UpdateVipHistoryActivity.class).setup().get();
            RecyclerView list = page.findViewById(R.id.update_vip_recycler);
            // The list is expected to hold one row, the order added above.
            waitFor(() -> list.getAdapter().getItemCount() == 1);
            Me.layOut(list);
            TextView left = list.getChildAt(0).findViewById(R.id.item_update_history_update_vip_pay_date);
            waitFor(() -> left.getText().length() > 0);
            assertEquals("10:00", left.getText().toString());
        } finally {
            // The zone and the added order are restored in finally, so other tests see neither.
            TimeZone.setDefault(zone);
            StandInServer.store().remove("vipOrders", order);
        }
    }
}
