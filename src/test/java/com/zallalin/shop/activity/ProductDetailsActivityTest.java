package com.zallalin.shop.activity;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.zallalin.shop.R;
import com.zallalin.shop.Shop;
import com.zallalin.shop.views.ShoppingCartPopWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailsActivityTest {

    /** A good's details: its standards in the cart pop-up, the first chosen at first; another chosen opens the order at its price. */
    @Test
    public void buyWithAStandard() {
        ProductDetailsActivity details = details("G1001");
        ShoppingCartPopWindow popup = details.getShoppingCartPopWindow();
        assertEquals(2, ((ViewGroup) popup.getContentView().findViewById(R.id.layout_product_standard)).getChildCount());
        assertEquals(0, popup.getSelectedPosition());

        CreateOrderActivity order = order(details, 1);
        assertEquals("¥159.00", ((TextView) order.findViewById(R.id.tv_total_order_price)).getText().toString());
    }

    /** A standard out of stock can't be chosen: tapping it leaves the one chosen before. */
    @Test
    public void soldOutStandardIsNotChosen() {
        ShoppingCartPopWindow popup = details("G2001").getShoppingCartPopWindow();
        ((ViewGroup) popup.getContentView().findViewById(R.id.layout_product_standard)).getChildAt(1).performClick();
        assertEquals(0, popup.getSelectedPosition());
    }

    /** The logged-in user's details page of the good, its cart pop-up open. */
    static ProductDetailsActivity details(String good) {
        Shop.login("10001");
        return open(good, R.id.sale_good_layout);
    }

    /** The good's details page, the pop-up opened by the button (buy, or add to the cart). */
    public static ProductDetailsActivity open(String good, int button) {
        ProductDetailsActivity details = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent().putExtra("proId", good)).setup().get();
        WebView page = details.findViewById(R.id.shop_web);
        waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
        details.findViewById(button).performClick();
        return details;
    }

    /** Chooses the standard in the open pop-up and buys: the order screen it opens. */
    public static CreateOrderActivity order(ProductDetailsActivity details, int standard) {
        ShoppingCartPopWindow popup = details.getShoppingCartPopWindow();
        ((ViewGroup) popup.getContentView().findViewById(R.id.layout_product_standard)).getChildAt(standard).performClick();
        popup.getContentView().findViewById(R.id.tv_complete).performClick();
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        return Shop.next(details);
    }
}
