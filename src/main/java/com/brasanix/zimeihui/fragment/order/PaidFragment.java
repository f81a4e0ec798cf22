/*
 * Shows a paged list of orders requested with order status "2" and lets the user confirm receipt
 * of one. Pull-to-refresh resets page to 1 and load-more advances it, and both go through
 * loadOrders, whose response goes to a PaidOrderListLoadCallback given this fragment. Tapping a
 * row's pay button opens a confirm dialog whose listener is built with this fragment and the row
 * index. confirmReceipt sends the request with a PaidConfirmReceiptCallback. EventBus statuses 2,
 * 3, 6 and 7, and an OK activity result, reload from page 1.
 */
package com.brasanix.zimeihui.fragment.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.live.R;
import com.fensato.www.listener.ItemClickListener;
import com.fensato.www.eventbus.EventMessage;
import com.fensato.www.utils.BrasanixHeader;
import com.fensato.www.utils.activity.launch.ActivityLauncher;
import com.miteria.common.baseUI.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;
import com.brasanix.customviews.DividerItemDecorationSelf;
import com.brasanix.tools.log.Logger;
import com.brasanix.tools.prefs.AppPrefs;
import com.brasanix.zimeihui.activity.shop.OrderDetailsActivity;
import com.brasanix.zimeihui.adapter.center.OrderListAdapter;
import com.brasanix.zimeihui.api.ShopApiClient;
import com.brasanix.tools.util.DensityUtils;
import com.brasanix.zimeihui.entity.order.FxOrderListData;
import com.brasanix.zimeihui.helper.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaidFragment extends BaseFragment implements ItemClickListener, OnRefreshLoadMoreListener {
    private Context context;

    SmartRefreshLayout refreshLayout;

    private LinearLayoutManager layoutManager;

    private RecyclerView recyclerView;

    OrderListAdapter adapter;

    /**
     * The adapter shares this list instance, so it must be updated in place rather than replaced.
     */
    List<FxOrderListData.ResultBean> orders;

    ImageView emptyImage;

    TextView emptyText;

    /**
     * 1-based page number; onRefresh resets it to 1 and onLoadMore increments it before each
     * request.
     */
    int page = 1;


    @Override
    public int getLayoutUI() {
        return R.layout.fragment_order_list;
    }


    @Override
    public void initView() {
        context = getActivity();
        // The shared layout's right button is not used on this screen.
        getRootView().findViewById(R.id.btn_right).setVisibility(View.GONE);
        refreshLayout = getRootView().findViewById(R.id.refreshLayout);
        recyclerView = getRootView().findViewById(R.id.recyclerView);
        emptyImage = getRootView().findViewById(R.id.image_view);
        emptyText = getRootView().findViewById(R.id.text_view);
        emptyText.setText("没有订单");
        emptyImage.setImageResource(R.drawable.empty_orders);

        BrasanixHeader header = new BrasanixHeader(getContext());
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setHeaderHeight(50.0F);

        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.color_mainbg));

        // Registered here and unregistered in onDestroy; without this, onEventMessage would never
        // receive the refresh statuses.
        EventBus.getDefault().register(this);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        orders = new ArrayList<>();
        adapter = new OrderListAdapter(context, orders);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        recyclerView.setNestedScrollingEnabled(false);
        // Adds a row decoration built from 10 dp converted to pixels and the main background
        // colour.
        DividerItemDecorationSelf dividerItemDecorationSelf = new DividerItemDecorationSelf(getActivity().getApplicationContext(),
                0,
                DensityUtils.dpToPx(getActivity(), 10.0F),
                getResources().getColor(R.color.color_mainbg));
        recyclerView.addItemDecoration(dividerItemDecorationSelf);
    }


    @Override
    public boolean isIgnored() {
        return true;
    }

    @Override
    public void prepareData() {
        // autoRefresh shows the header and fires onRefresh, so the first load uses the same path
        // as a pull.
        refreshLayout.autoRefresh();
    }


    private void loadOrders() {
        Map<String, Object> jsonMap = new HashMap<>();
        // Requests up to 20 rows of the current page for orders with status "2".
        jsonMap.put("orderStatus", "2");
        jsonMap.put("page", page);
        jsonMap.put("limit", 20);

        ShopApiClient.getInstance().getFxOrderList(jsonMap, null, new PaidOrderListLoadCallback(this));
    }


    @Override
    public void onItemClick(View view, int index) {
        switch (view.getId()) {
            case R.id.tagsLayout:
                // The order id is handed to OrderDetailsActivity through AppPrefs under
                // "order_id", written before the launch.
                AppPrefs.putString3("order_id", orders.get(index).getOrderId());
                ActivityLauncher.launchActivity(getActivity(), OrderDetailsActivity.class, false, true);
                Tracker.trackClick(getString(R.string.MyOrderPage_order_details));
                break;
            case R.id.payButton:
                // The listener gets this fragment and the row index rather than an order id.
                CommonUtils.showConfirmDialog(getActivity(), "是否确认收货?", new PaidCancelOrderListener(this, index));
                break;
        }
    }

    /**
     * Public so that a dialog listener holding this fragment can send the confirm-receipt request
     * for an order id.
     */
    public void confirmReceipt(String orderId) {
        ShopApiClient.getInstance().confirmOrder(orderId, getActivity(), new PaidConfirmReceiptCallback(this));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // onRefresh ignores its argument, so null is passed to reload from page 1.
            onRefresh(null);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown runs, matching the register call in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage msg) {
        // All four handled statuses reload page 1; status 2 also logs the receipt confirmation
        // first.
        switch (msg.getStatus()) {
            case 3:
                onRefresh(null);
                break;
            case 6:
                onRefresh(null);
                break;
            case 2: // 确认收货
                Logger.info("确认收货");
                onRefresh(null);
                break;
            case 7:
                onRefresh(null);
                break;
        }
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request; for example, from page 3 the next request asks
        // for page 4.
        page += 1;
        loadOrders();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadOrders();
    }
}
