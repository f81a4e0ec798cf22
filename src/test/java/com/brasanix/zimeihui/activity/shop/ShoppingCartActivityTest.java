/*
 * Checks the add-to-cart path from a product's details page through to the cart page. A new
 * shopper is created and the G1002 details page is opened through ProductDetailsActivityTest.open.
 * The second spec in the cart popup is chosen and confirmed. The test then polls StandInServer's
 * shopCart record for that user, taps the cart count, builds ShoppingCartActivity from the started
 * intent, and waits for its single line.
 */
package com.brasanix.zimeihui.activity.shop;

import android.content.Intent;
import android.view.ViewGroup;

import com.android.live.R;
import com.google.gson.JsonObject;
import com.zallalin.shop.Shop;
import com.zallalin.shop.activity.ProductDetailsActivity;
import com.zallalin.shop.activity.ProductDetailsActivityTest;
import com.zallalin.shop.views.ShoppingCartPopWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;
import server.Store;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShoppingCartActivityTest {

    /** Add to the cart from a good's details: the stand-in keeps it, and the cart the details open lists it. */
    @Test
    public void addFromDetailsThenCart() {
        String user = Orders.newShopper();
        ProductDetailsActivity details = ProductDetailsActivityTest.open("G1002", R.id.buy_good_layout);
        ShoppingCartPopWindow popup = details.getShoppingCartPopWindow();
        ((ViewGroup) popup.getContentView().findViewById(R.id.layout_product_standard)).getChildAt(1).performClick();
        popup.getContentView().findViewById(R.id.tv_complete).performClick();
        // Polls the store rather than the UI: the line for this user must exist and carry
        // goodsCode G1002-02, the spec chosen above.
        waitFor(() -> {
            JsonObject line = StandInServer.store().find("shopCart", "userId", user);
            return line != null && "G1002-02".equals(Store.text(line, "goodsCode"));
        });

        Shop.tap(details.findViewById(R.id.layout_shoppingcart_num));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class, next).setup().get();
        waitFor(() -> cart.cartList.size() == 1 && "G1002-02".equals(cart.cartList.get(0).getGoodsCode()));
    }
}
