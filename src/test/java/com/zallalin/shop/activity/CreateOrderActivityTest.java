package com.zallalin.shop.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zallalin.shop.R;
import com.zallalin.shop.Shop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.StandInServer;
import server.Store;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreateOrderActivityTest {

    /**
     * No address stops the order; an address saved on the screen and a coupon chosen lower the
     * price; the order submitted stays unpaid (the payment stand-in pays nothing).
     */
    @Test
    public void orderWithAddressAndCoupon() {
        // Opens the order screen for product G1001 from its details screen.
        CreateOrderActivity order = ProductDetailsActivityTest.order(ProductDetailsActivityTest.details("G1001"), 1);
        order.findViewById(R.id.tv_submit_order).performClick();
        // Submitting with no address stops at a toast.
        assertEquals(order.getString(R.string.please_input_address), ShadowToast.getTextOfLatestToast());

        ((EditText) order.findViewById(R.id.et_user_name)).setText("小美");
        ((EditText) order.findViewById(R.id.et_user_phoneNumber)).setText("13800000001");
        ((EditText) order.findViewById(R.id.et_user_address)).setText("示例路2号");
        // Picks the first entry at each level straight through the region listener.
        new RegionPickerListener(order).onOptionsSelect(0, 0, 0, null);
        // tap waits past the repeated-tap guard before clicking the save button.
        Shop.tap(order.findViewById(R.id.tv_save_user_info));
        waitFor(() -> order.findViewById(R.id.show_user_address_layout).getVisibility() == View.VISIBLE);

        // A coupon is already applied by default: 15.90 off.
        assertEquals("-¥15.90", ((TextView) order.findViewById(R.id.tv_all_discount)).getText().toString());
        Shop.tap(order.findViewById(R.id.collage_discount_layout));
        SelectCouponActivity coupons = Shop.next(order);
        TextView count = coupons.findViewById(R.id.tv_discount_num);
        // The coupon screen opens with one coupon chosen.
        waitFor(() -> count.getText().toString().equals("已选1"));
        RecyclerView list = coupons.findViewById(R.id.recyclerView);
        // The list is measured and laid out at a fixed size so the row at position 1 has a view
        // holder to click.
        Runnable tapCoupon = () -> {
            list.measure(0, 0);
            list.layout(0, 0, 480, 1600);
            list.findViewHolderForAdapterPosition(1).itemView.performClick();
        };
        // The first tap clears the choice (0 chosen) and the second picks it again (1 chosen).
        tapCoupon.run();
        waitFor(() -> count.getText().toString().equals("已选0"));
        tapCoupon.run();
        waitFor(() -> count.getText().toString().equals("已选1"));
        coupons.onBackPressed();
        // The screens are built separately, so the coupon screen's result is handed to the order
        // screen by hand.
        order.onActivityResult(order.getOrderRequestCode(), Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        // The same coupon is chosen again, so the discount is unchanged.
        assertEquals("-¥15.90", ((TextView) order.findViewById(R.id.tv_all_discount)).getText().toString());

        Shop.tap(order.findViewById(R.id.tv_submit_order));
        // The user's orders before submitting; the new order is the first one past that count.
        List<JsonObject> mine = StandInServer.store().findAll("shopOrders", "userId", "10001");
        waitFor(() -> StandInServer.store().findAll("shopOrders", "userId", "10001").size() > mine.size());
        JsonObject placed = StandInServer.store().findAll("shopOrders", "userId", "10001").get(mine.size());
        // 143.10 paid plus the 15.90 off comes to 159.00.
        assertEquals("143.10", Store.text(placed, "payAmount"));
        // The order is expected to keep status 10; if it doesn't, the status name is shown.
        assertTrue(Store.text(placed, "orderStatusName"), "10".equals(Store.text(placed, "orderStatus")));
    }

    /** A coupon the order can't use is refused, the usable one staying chosen; 不使用 drops the coupon from the order. */
    @Test
    public void unusableCouponRefusedAndNoneUsed() {
        // A fresh shopper with two coupons of 10 off, one from 50 and one from 1000.
        String user = com.brasanix.zimeihui.activity.shop.Orders.newShopper();
        coupon(user, "50");
        coupon(user, "1000");
        CreateOrderActivity order = ProductDetailsActivityTest.order(ProductDetailsActivityTest.open("G1001", R.id.sale_good_layout), 1);
        // The coupon from 50 is applied by default: 10.00 off.
        waitFor(() -> "-¥10.00".equals(((TextView) order.findViewById(R.id.tv_all_discount)).getText().toString()));
        Shop.tap(order.findViewById(R.id.collage_discount_layout));
        SelectCouponActivity coupons = Shop.next(order);
        TextView count = coupons.findViewById(R.id.tv_discount_num);
        waitFor(() -> count.getText().toString().equals("已选1"));
        RecyclerView list = coupons.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        // The row at position 3 is refused with a toast, and the count stays at 1.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals("当前优惠券不可用", ShadowToast.getTextOfLatestToast());
        assertEquals("已选1", count.getText().toString());

        // The 不使用 listener is clicked directly, and the screen finishes with its result set.
        new SelectCouponNoUseListener(coupons).onClick(list);
        waitFor(coupons::isFinishing);
        order.onActivityResult(order.getOrderRequestCode(), Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        // No coupon now, so nothing is taken off.
        assertEquals("-¥0.00", ((TextView) order.findViewById(R.id.tv_all_discount)).getText().toString());
    }

    /** Gives the user a coupon of 10 yuan off from this much. */
    static void coupon(String user, String limit) {
        // A coupon record as the server stores it: useStatus 0, ctype mj, 10 off once the order
        // reaches limitMoney, and the name built from that limit.
        JsonObject coupon = new JsonObject();
        // nextId gives an id not yet used in shopUserCoupons.
        coupon.addProperty("id", StandInServer.store().nextId("shopUserCoupons", "id"));
        coupon.addProperty("userId", user);
        coupon.addProperty("useStatus", "0");
        coupon.addProperty("name", "满" + limit + "减10");
        coupon.addProperty("ctype", "mj");
        coupon.addProperty("money", "10");
        coupon.addProperty("limitMoney", limit);
        StandInServer.store().add("shopUserCoupons", coupon);
    }
}
