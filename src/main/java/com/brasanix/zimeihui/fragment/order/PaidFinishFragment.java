/*
 * Shows a paged list of orders requested with order status "4", with pull-to-refresh and
 * load-more. Refresh resets page to 1 and load-more advances it, and both then call loadOrders.
 * The response goes to a PaidOrderListCallback built with this fragment, which can reach the
 * fields declared without private. initView must run before prepareData, because it creates the
 * list, adapter and refresh listener. EventBus messages with status 2 or 7, and an OK activity
 * result, reload from page 1.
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
import com.brasanix.zimeihui.activity.shop.OrderDetailsActivity;
import com.brasanix.zimeihui.adapter.center.OrderListAdapter;
import com.brasanix.zimeihui.api.ShopApiClient;
import com.brasanix.tools.util.DensityUtils;
import com.brasanix.zimeihui.entity.order.FxOrderListData;
import com.brasanix.tools.prefs.AppPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaidFinishFragment extends BaseFragment implements ItemClickListener, OnRefreshLoadMoreListener {
    private Context context;

    SmartRefreshLayout refreshLayout;

    private LinearLayoutManager layoutManager;

    private RecyclerView recyclerView;

    OrderListAdapter adapter;

    /**
     * The adapter is built on this same list instance, so rows must be changed in place rather
     * than by assigning a new list.
     */
    List<FxOrderListData.ResultBean> orders;

    ImageView emptyImage;

    TextView emptyText;

    /**
     * 1-based page number sent with each request; onRefresh sets it to 1 and onLoadMore increments
     * it.
     */
    int page = 1;


    @Override
    public int getLayoutUI() {
        return R.layout.fragment_order_list;
    }


    @Override
    public void initView() {
        context = getActivity();
        // The shared order-list layout has a right button that this screen hides.
        getRootView().findViewById(R.id.btn_right).setVisibility(View.GONE);
        refreshLayout = getRootView().findViewById(R.id.refreshLayout);
        recyclerView = getRootView().findViewById(R.id.recyclerView);
        emptyImage = getRootView().findViewById(R.id.image_view);
        emptyText = getRootView().findViewById(R.id.text_view);
        emptyText.setText("没有订单");
        emptyImage.setImageResource(R.drawable.empty_orders);

        BrasanixHeader header = new BrasanixHeader(getContext());
        refreshLayout.setRefreshHeader(header);

        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.color_mainbg));

        // Registered here and unregistered in onDestroy; onEventMessage receives refresh events
        // only while registered.
        EventBus.getDefault().register(this);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        orders = new ArrayList<>();
        adapter = new OrderListAdapter(context, orders);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        recyclerView.setNestedScrollingEnabled(false);
        // Builds the row decoration from a 10 dp value converted to pixels and the main background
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
        // autoRefresh plays the header animation and fires onRefresh, so the first load takes the
        // same path as a manual pull.
        refreshLayout.autoRefresh();
    }


    private void loadOrders() {
        Map<String, Object> jsonMap = new HashMap<>();
        // Each request sends the status as the string "4" and asks for up to 20 rows of the
        // current page.
        jsonMap.put("orderStatus", "4");
        jsonMap.put("page", page);
        jsonMap.put("limit", 20);

        ShopApiClient.getInstance().getFxOrderList(jsonMap, null, new PaidOrderListCallback(this));
    }


    @Override
    public void onItemClick(View view, int index) {
        // Only taps on the tagsLayout view are handled; any other view id is ignored.
        switch (view.getId()) {
            case R.id.tagsLayout:
                // The order id reaches OrderDetailsActivity through AppPrefs under "order_id", so
                // it must be written before the launch.
                AppPrefs.putString3("order_id", orders.get(index).getOrderId());
                ActivityLauncher.launchActivity(getActivity(), OrderDetailsActivity.class, false, true);
                Tracker.trackClick(getString(R.string.MyOrderPage_order_details));
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // onRefresh never reads its RefreshLayout argument, so passing null is enough to
            // reload page 1.
            onRefresh(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage msg) {
        // Statuses 2 and 7 both reload from page 1; every other status is ignored.
        switch (msg.getStatus()) {
            case 2:
            case 7:
                onRefresh(null);
                break;
        }
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request goes out; for example, from page 1 the next
        // request asks for page 2.
        page += 1;
        loadOrders();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadOrders();
    }
}
