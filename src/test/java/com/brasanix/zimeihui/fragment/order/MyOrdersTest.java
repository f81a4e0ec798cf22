/*
 * Drives MyOrderAllActivity against orders placed for a new shopper. Each tab's fragment is read
 * from the activity's fragment manager, and its rows come from a RecyclerView laid out by hand.
 * One test cancels an unpaid order from the 待付款 tab and follows it to 全部, where it shows as
 * closed. The other confirms receipt of a shipped order from 全部. Each step waits on both the order
 * status and the fragment's own orders list, so the checks see the list after it has reloaded.
 */
package com.brasanix.zimeihui.fragment.order;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.live.R;
import com.androidkun.xtablayout.XTabLayout;
import com.brasanix.zimeihui.activity.center.MyOrderAllActivity;
import com.brasanix.zimeihui.activity.shop.Orders;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ShopRoutes;


import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

    /** My orders: an order placed is listed under 待付款; cancelled there, it leaves that tab and shows closed under 全部. */
    @Test
    public void placedOrderIsToPayAndCancelledOneCloses() {
        String user = Orders.newShopper();
        JsonObject placed = Orders.placeOrder(user);
        String orderId = placed.get("orderId").getAsString();
        MyOrderAllActivity page = Robolectric.buildActivity(MyOrderAllActivity.class).setup().get();
        ((XTabLayout) page.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Tab 1 is selected first so its PayingFragment is added; fragment() fails if that
        // fragment is not among the manager's fragments.
        PayingFragment paying = fragment(page, PayingFragment.class);
        waitFor(() -> paying.orders.size() == 1 && orderId.equals(paying.orders.get(0).getOrderId()));

        row(paying, 0).findViewById(R.id.cancelButton).performClick();
        Orders.confirm();
        // Both conditions must hold, status 31 and an empty paying list, which shows the list was
        // refreshed after the cancel.
        waitFor(() -> "31".equals(Orders.status(placed)) && paying.orders.isEmpty());
        AllOrderFragment all = fragment(page, AllOrderFragment.class);
        waitFor(() -> all.orders.size() == 1 && all.orders.get(0).getOrderStatus() == 31);
        assertEquals("交易关闭", all.orders.get(0).getOrderStatusName());
    }

    /** Under 全部 a shipped order offers only 确认收货; confirmed there, it is finished and offers nothing. */
    @Test
    public void shippedOrderConfirmedFromTheList() {
        JsonObject order = Orders.placeOrder(Orders.newShopper());
        ShopRoutes.paid(order);
        ShopRoutes.ship(order, "顺丰速运", "SF200003");
        MyOrderAllActivity page = Robolectric.buildActivity(MyOrderAllActivity.class).setup().get();
        AllOrderFragment all = fragment(page, AllOrderFragment.class);
        waitFor(() -> all.orders.size() == 1);
        View row = row(all, 0);
        assertEquals(View.GONE, row.findViewById(R.id.cancelButton).getVisibility());
        TextView pay = row.findViewById(R.id.payButton);
        assertEquals("确认收货", pay.getText().toString());

        pay.performClick();
        Orders.confirm();
        // The second condition checks that the list's own copy of the order has reached 30, not
        // only the server.
        waitFor(() -> "30".equals(Orders.status(order)) && all.orders.get(0).getOrderStatus() == 30);
        assertEquals(View.GONE, row(all, 0).findViewById(R.id.payButton).getVisibility());
    }

    /**
     * Returns the first fragment of the given type, and throws an AssertionError naming the type
     * when no such fragment has been added.
     */
    static <T extends Fragment> T fragment(MyOrderAllActivity page, Class<T> type) {
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type + " not shown");
    }

    static View row(Fragment fragment, int position) {
        // AllOrderFragment names its list recycler_view and the other fragments name theirs
        // recyclerView, so the id depends on the fragment's class.
        RecyclerView list = fragment instanceof AllOrderFragment ? fragment.getView().findViewById(R.id.recycler_view)
                : fragment.getView().findViewById(R.id.recyclerView);
        list.measure(0, 0);
        // Measuring and laying out at 480 by 1600 binds the rows that fit; a position beyond them
        // would give a null holder and fail on itemView.
        list.layout(0, 0, 480, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
