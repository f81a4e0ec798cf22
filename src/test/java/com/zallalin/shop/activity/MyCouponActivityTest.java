/*
 * Robolectric tests for the my-coupons screen, which holds a CouponListFragment on each ViewPager
 * page. The tests log a user in through Shop, seed coupons into StandInServer's shopUserCoupons
 * store, and wait for texts or list sizes to change. The counts show that pages load ten coupons
 * at a time: eleven seeded coupons give ten after the first load and eleven after one further load
 * more.
 */
package com.zallalin.shop.activity;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.brasanix.tools.prefs.AppPrefs;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zallalin.shop.R;
import com.zallalin.shop.Shop;
import com.zallalin.shop.fragment.CouponListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyCouponActivityTest {

    /** My coupons: the unused one on the first list, the expired one on the last. */
    @Test
    public void couponLists() {
        Shop.login("10001");
        MyCouponActivity activity = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        waitFor(() -> Shop.texts(activity.getWindow().getDecorView()).contains("满100打9折"));
        ((ViewPager) activity.findViewById(R.id.vp_details)).setCurrentItem(2);
        // Index 2 selects the third page, the one the test expects to show the other seeded
        // coupon.
        waitFor(() -> Shop.texts(activity.getWindow().getDecorView()).contains("满50减10"));
    }

    /** A page of coupons that failed to load is asked for again by the next load more. */
    @Test
    public void failedPageLoadsAgain() {
        Shop.login("10003");
        addCoupons("10003", 11);
        MyCouponActivity activity = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        // The test relies on getItem(0) returning the fragment the pager shows, since it reads
        // that fragment's coupons and calls onLoadMore on it.
        CouponListFragment list = (CouponListFragment) ((FragmentPagerAdapter) ((ViewPager) activity.findViewById(R.id.vp_details)).getAdapter()).getItem(0);
        waitFor(() -> list.getCoupons().size() == 10);
        // An unknown token is stored so that the next page request fails. The toast count is taken
        // first, so the wait below needs a new toast.
        AppPrefs.putString("token", "expired");
        int toasts = ShadowToast.shownToastCount();
        list.onLoadMore(list.getView().findViewById(R.id.swipe_refresh));
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        // Logging in again stores a valid token. The second onLoadMore must ask for the same
        // second page again, so the count reaches 11 and the eleventh coupon is not skipped.
        Shop.login("10003");
        list.onLoadMore(list.getView().findViewById(R.id.swipe_refresh));
        waitFor(() -> list.getCoupons().size() == 11);
    }

    /** A pull to refresh starts the list anew: loading more works again, and a list left empty shows its placeholder. */
    @Test
    public void aRefreshStartsTheListAnew() {
        Shop.login("10005");
        // Ten coupons fill exactly one page, so the load more below finds nothing and load more is
        // switched off.
        List<JsonObject> added = addCoupons("10005", 10);
        MyCouponActivity activity = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        CouponListFragment list = (CouponListFragment) ((FragmentPagerAdapter) ((ViewPager) activity.findViewById(R.id.vp_details)).getAdapter()).getItem(0);
        waitFor(() -> list.getCoupons().size() == 10);
        SmartRefreshLayout refresh = list.getView().findViewById(R.id.swipe_refresh);
        list.onLoadMore(refresh);
        waitFor(() -> !refresh.isEnableLoadMore());

        // Removing the added coupons from the store leaves this user with none, so the refresh
        // must bring back an empty first page.
        for (JsonObject coupon : added) {
            StandInServer.store().remove("shopUserCoupons", coupon);
        }
        refresh.autoRefresh();
        waitFor(() -> list.getCoupons().isEmpty());
        // The refresh must switch load more back on even though the new list is empty, and it must
        // show the tv_empty placeholder.
        assertTrue(refresh.isEnableLoadMore());
        assertEquals(View.VISIBLE, list.getView().findViewById(R.id.tv_empty).getVisibility());
    }

    /** Unused coupons for the user, copies of the seeded one. */
    private static List<JsonObject> addCoupons(String userId, int count) {
        // Each coupon is a deep copy of the store's coupon with id 1, so the seeded record itself
        // is left unchanged. Each copy gets the store's next id, the given user and useStatus 0.
        // The stored objects are returned so the caller can remove them later.
        List<JsonObject> added = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            JsonObject coupon = StandInServer.store().find("shopUserCoupons", "id", "1").deepCopy();
            coupon.addProperty("id", StandInServer.store().nextId("shopUserCoupons", "id"));
            coupon.addProperty("userId", userId);
            coupon.addProperty("useStatus", "0");
            added.add(StandInServer.store().add("shopUserCoupons", coupon));
        }
        return added;
    }
}
