package com.zallalin.shop.activity;

import android.support.v4.view.ViewPager;

import com.zallalin.shop.R;
import com.zallalin.shop.Shop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;

@RunWith(RobolectricTestRunner.class)
public class MyCouponActivityTest {

    /** My coupons: the unused one on the first list, the expired one on the last. */
    @Test
    public void couponLists() {
        Shop.login("10001");
        MyCouponActivity activity = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        waitFor(() -> Shop.texts(activity.getWindow().getDecorView()).contains("满100打9折"));
        ((ViewPager) activity.findViewById(R.id.vp_details)).setCurrentItem(2);
        waitFor(() -> Shop.texts(activity.getWindow().getDecorView()).contains("满50减10"));
    }
}
