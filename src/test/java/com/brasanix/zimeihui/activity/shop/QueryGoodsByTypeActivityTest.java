package com.brasanix.zimeihui.activity.shop;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.brasanix.personal.Me;
import com.brasanix.zimeihui.R;
import com.zallalin.shop.Shop;
import com.zallalin.shop.activity.ProductDetailsActivity;
import com.zallalin.shop.fragment.ShopHomeFragment;
import com.zallalin.shop.fragment.ShopHomeFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QueryGoodsByTypeActivityTest {

    /** Goods by type, opened by a category of the shop tab: the category's goods; a category with none shows the empty view. */
    @Test
    public void goodsOfACategory() {
        QueryGoodsByTypeActivity activity = creams();
        assertTrue(Me.withText(activity.recyclerView, "保湿修护面霜").getHeight() > 0);
        assertEquals(View.GONE, activity.findViewById(R.id.empty_image).getVisibility());

        QueryGoodsByTypeActivity none = Robolectric.buildActivity(QueryGoodsByTypeActivity.class,
                new Intent().putExtra("categoryId", "999")).setup().get();
        waitFor(() -> none.findViewById(R.id.empty_image).getVisibility() == View.VISIBLE);
    }

    /** A good of the category, tapped, opens its details. */
    @Test
    public void goodOpensItsDetails() throws InterruptedException {
        QueryGoodsByTypeActivity activity = creams();
        View row = Me.withText(activity.recyclerView, "玻尿酸补水面霜");
        while (row.getId() != R.id.good_item_layout) {
            row = (View) row.getParent();
        }
        Thread.sleep(1000); // the list takes no tap within a second of the last
        row.performClick();
        ProductDetailsActivity details = Shop.next(activity);
        WebView page = details.findViewById(R.id.shop_web);
        waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains("G1003"));
    }

    /** Goods by type as the shop tab's 美妆 page opens it for its 面霜 category, its rows laid out. */
    static QueryGoodsByTypeActivity creams() {
        ShopHomeFragment home = ShopHomeFragmentTest.home();
        View page = ShopHomeFragmentTest.tab(home, "美妆");
        ((View) Me.laidOutWithText(page, "面霜").getParent()).performClick();
        waitFor(() -> shadowOf(home.getActivity()).peekNextStartedActivity() != null);
        QueryGoodsByTypeActivity goods = Shop.next(home.getActivity());
        Me.laidOutWithText(goods.recyclerView, "玻尿酸补水面霜");
        return goods;
    }
}
