package com.zallalin.shop.activity;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.brasanix.tools.prefs.AppPrefs;
import com.google.gson.JsonObject;
import com.zallalin.shop.R;
import com.zallalin.shop.Shop;
import com.zallalin.shop.fragment.CouponListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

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

    /** A page of coupons that failed to load is asked for again by the next load more. */
    @Test
    public void failedPageLoadsAgain() {
        Shop.login("10003");
        for (int i = 0; i < 11; i++) {
            JsonObject coupon = StandInServer.store().find("shopUserCoupons", "id", "1").deepCopy();
            coupon.addProperty("id", StandInServer.store().nextId("shopUserCoupons", "id"));
            coupon.addProperty("userId", "10003");
            coupon.addProperty("useStatus", "0");
            StandInServer.store().add("shopUserCoupons", coupon);
        }
        MyCouponActivity activity = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        CouponListFragment list = (CouponListFragment) ((FragmentPagerAdapter) ((ViewPager) activity.findViewById(R.id.vp_details)).getAdapter()).getItem(0);
        waitFor(() -> list.getCoupons().size() == 10);
        AppPrefs.putString("token", "expired");
        int toasts = ShadowToast.shownToastCount();
        list.onLoadMore(list.getView().findViewById(R.id.swipe_refresh));
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        Shop.login("10003");
        list.onLoadMore(list.getView().findViewById(R.id.swipe_refresh));
        waitFor(() -> list.getCoupons().size() == 11);
    }
}
