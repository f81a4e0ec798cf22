package com.brasanix.zimeihui.activity.shop;

import android.content.Intent;

import com.zallalin.shop.Shop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;

@RunWith(RobolectricTestRunner.class)
public class ExpressDetailsActivityTest {

    /** Express details: the shipped order's steps. */
    @Test
    public void expressSteps() {
        Shop.login("10001");
        ExpressDetailsActivity activity = Robolectric.buildActivity(ExpressDetailsActivity.class,
                new Intent().putExtra("order_id", "SO100001").putExtra("pack_id", "1")).setup().get();
        waitFor(() -> activity.shippingInfos.size() == 2);
    }
}
