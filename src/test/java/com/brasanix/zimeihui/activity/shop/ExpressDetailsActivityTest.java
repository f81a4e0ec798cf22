/*
 * Opens ExpressDetailsActivity for order SO100001, package 1, and waits on what it loads from the
 * store. Normally that is two shipping steps. With the steps emptied, the screen still shows the
 * carrier and the tracking number.
 */
package com.brasanix.zimeihui.activity.shop;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.zallalin.shop.Shop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;

@RunWith(RobolectricTestRunner.class)
public class ExpressDetailsActivityTest {

    /** Express details: the shipped order's steps. */
    @Test
    public void expressSteps() {
        Shop.login("10001");
        ExpressDetailsActivity activity = Robolectric.buildActivity(ExpressDetailsActivity.class,
                new Intent().putExtra("order_id", "SO100001").putExtra("pack_id", "1")).setup().get();
        // shippingInfos fills after the request returns. Two is the number of steps the store
        // holds for this order.
        waitFor(() -> activity.shippingInfos.size() == 2);
    }

    /** A just-shipped order with no steps yet still shows its express company. */
    @Test
    public void anOrderWithNoStepsYetShowsItsExpress() {
        Shop.login("10001");
        JsonObject order = StandInServer.store().find("shopOrders", "orderId", "SO100001");
        // The order record is edited in place in the shared store, so the original steps are kept
        // to be put back afterwards.
        JsonElement steps = order.remove("shipping");
        // An empty array rather than a missing field keeps the shipping entry present, just with
        // no steps.
        order.add("shipping", new JsonArray());
        try {
            ExpressDetailsActivity activity = Robolectric.buildActivity(ExpressDetailsActivity.class,
                    new Intent().putExtra("order_id", "SO100001").putExtra("pack_id", "1")).setup().get();
            TextView express = activity.findViewById(com.android.live.R.id.shipping_no_text);
            // The carrier name and tracking number are joined by a colon and shown even when there
            // are no steps.
            waitFor(() -> "顺丰速运:SF100001".equals(express.getText().toString()));
        } finally {
            // Puts the steps back even if the wait fails, so later tests see this order unchanged.
            // The add replaces the empty array.
            order.add("shipping", steps);
        }
    }
}
