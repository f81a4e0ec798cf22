/*
 * Lists refund orders. onCreate builds the list with an OrderListAdapter over orders. Each
 * onResume asks for the first 20 orders with status 5, replaces orders with them and toggles the
 * empty text. A tap opens RefundDetailsActivity with that order's id.
 */
package com.brasanix.zimeihui.activity.shop;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.live.R;
import com.brasanix.zimeihui.adapter.center.OrderListAdapter;
import com.brasanix.zimeihui.api.CallbackBase;
import com.brasanix.zimeihui.api.ShopApiClient;
import com.brasanix.zimeihui.entity.order.FxOrderListData;
import com.fensato.www.base.JGActivityBase;
import com.fensato.www.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 退款/售后：退款中的和退过款的订单，点开看退款详情。
 */
public class RefundListActivity extends JGActivityBase implements ItemClickListener {
    /**
     * Shared with the adapter, so it is changed in place and never reassigned.
     */
    final List<FxOrderListData.ResultBean> orders = new ArrayList<>();
    OrderListAdapter adapter;
    View emptyText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_refund_list);
        setDefaultBackButton();
        setTitle("退款/售后");
        emptyText = findViewById(R.id.text_status);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderListAdapter(this, orders);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading in onResume refreshes the list every time the page comes back to the front,
        // such as after a refund details page closes.
        Map<String, Object> params = new HashMap<>();
        params.put("orderStatus", "5");
        // Only the first page is asked for, at 20 per page; no later page is ever requested here.
        params.put("page", 1);
        params.put("limit", 20);
        ShopApiClient.getInstance().getFxOrderList(params, null, new CallbackBase<FxOrderListData>() {
            @Override
            public void onSuccess(FxOrderListData result) {
                orders.clear();
                if (result.getResult() != null) {
                    orders.addAll(result.getResult());
                }
                // The empty text is set from orders after the replace, so it shows for both a null
                // result and an empty one.
                emptyText.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes orders, the same list the adapter shows.
        launchActivityWithExtras(RefundDetailsActivity.class, false, true, "orderId", orders.get(position).getOrderId());
    }
}
