package com.brasanix.zimeihui.activity.shop;

import android.app.Dialog;
import android.view.View;

import com.android.live.R;
import com.google.gson.JsonObject;
import com.zallalin.shop.Shop;
import com.zallalin.shop.activity.CreateOrderActivity;
import com.zallalin.shop.activity.ProductDetailsActivityTest;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.StandInServer;
import server.Store;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;

/** Test helper: a new shopper (each test its own, the stand-in's store being shared) and the orders the shopper places. */
public final class Orders {
    private static int shoppers;

    private Orders() {
    }

    /** A new user with a saved address, logged in. */
    public static String newShopper() {
        String userId = "190" + (++shoppers);
        JsonObject user = new JsonObject();
        user.addProperty("userId", userId);
        user.addProperty("nickName", "买家" + userId);
        StandInServer.store().add("users", user);
        JsonObject address = new JsonObject();
        address.addProperty("id", StandInServer.store().nextId("shopAddresses", "id"));
        address.addProperty("userId", userId);
        address.addProperty("name", "小林");
        address.addProperty("phone", "13900000000");
        address.addProperty("province", "上海市");
        address.addProperty("city", "上海市");
        address.addProperty("district", "浦东新区");
        address.addProperty("address", "示例路3号");
        address.addProperty("defaultAddress", "1");
        StandInServer.store().add("shopAddresses", address);
        Shop.login(userId);
        return userId;
    }

    /** The logged-in user buys the 100ml cream on the order screen; the order placed (unpaid). */
    public static JsonObject placeOrder(String userId) {
        CreateOrderActivity order = ProductDetailsActivityTest.order(ProductDetailsActivityTest.open("G1001", R.id.sale_good_layout), 1);
        waitFor(() -> order.findViewById(R.id.show_user_address_layout).getVisibility() == View.VISIBLE);
        Shop.tap(order.findViewById(R.id.tv_submit_order));
        waitFor(() -> !mine(userId).isEmpty());
        return mine(userId).get(mine(userId).size() - 1);
    }

    public static List<JsonObject> mine(String userId) {
        return StandInServer.store().findAll("shopOrders", "userId", userId);
    }

    public static String status(JsonObject order) {
        return Store.text(order, "orderStatus");
    }

    /** Presses 确定 on the confirm dialog, once it shows (after any request it waits for). */
    public static void confirm() {
        waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.btnOk) != null;
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
    }
}
