/*
 * Shows the user's orders requested with order status "3" as a paged list with pull-to-refresh and
 * load-more. initView wires the views, the adapter over the shared orders list and EventBus;
 * prepareData starts an automatic refresh, and each refresh or load-more sets page and sends a
 * request answered by DiliverOrderListCallback. A row's tag area opens order details and its pay
 * button asks to confirm receipt; EventBus messages 2, 3 and 7 and a RESULT_OK activity result
 * reload page 1.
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
import com.brasanix.zimeihui.activity.shop.OrderDetailsActivity;
import com.brasanix.zimeihui.adapter.center.OrderListAdapter;
import com.brasanix.zimeihui.api.ShopApiClient;
import com.brasanix.tools.util.DensityUtils;
import com.brasanix.zimeihui.entity.order.FxOrderListData;
import com.brasanix.zimeihui.helper.CommonUtils;
import com.brasanix.tools.prefs.AppPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiliverFragment extends BaseFragment implements
        ItemClickListener,OnRefreshLoadMoreListener {

    private Context context;
    private RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    private LinearLayoutManager layoutManager;

    OrderListAdapter adapter;
    /**
     * Same instance the adapter shows; row clicks index into it by adapter position.
     */
    List<FxOrderListData.ResultBean> orders;

    ImageView emptyImage;
    /**
     * Package-private, so same-package classes such as the list callback, which receives this
     * fragment, can reach them; this class only sets their image and text.
     */
    TextView emptyText;

    /**
     * Page to request: starts at 1, reset to 1 by onRefresh, incremented by onLoadMore before each
     * request.
     */
    int page = 1;

    @Override
    public void initView() {
        context = getActivity();
        getRootView().findViewById(R.id.top_choice).setVisibility(View.GONE);
        refreshLayout = (SmartRefreshLayout) getRootView().findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) getRootView().findViewById(R.id.recycler_view);
        emptyImage = (ImageView)getRootView().findViewById(R.id.image_status);
        emptyText = (TextView)getRootView().findViewById(R.id.text_status);
        emptyText.setText("没有订单");
        emptyImage.setImageResource(R.drawable.empty_orders);

        //下拉刷新
        BrasanixHeader mClassicsHeaderOne = new BrasanixHeader(getContext());
        refreshLayout.setRefreshHeader(mClassicsHeaderOne);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.color_mainbg));

        //注册
        EventBus.getDefault().register(this);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        orders = new ArrayList<>();
        adapter = new OrderListAdapter(context, orders);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        DividerItemDecorationSelf dividerItemDecoration1 = new DividerItemDecorationSelf(
                getActivity().getApplicationContext(), 0, DensityUtils.dp2px(getActivity(), 10.0F), getResources().getColor(R.color.color_mainbg)
        );
        recyclerView.addItemDecoration(dividerItemDecoration1);

    }

    private void loadOrders(){
        Map<String, Object> params = new HashMap<>();
        // Status "3" selects this list's orders, 20 per page; the page value comes from the page
        // field.
        params.put("orderStatus","3");
        params.put("page",page);
        params.put("limit",20);
        ShopApiClient.getInstance().getFxOrderList(params, null,
                new DiliverOrderListCallback(this));
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()){
            case R.id.tagsLayout:
                // The launch carries no order id, so it is written to the "order_id" preference
                // first.
                AppPrefs.putString3("order_id", orders.get(position).getOrderId());
                ActivityLauncher.launchActivity(getActivity(), OrderDetailsActivity.class, false, true);
                Tracker.trackClick(getString(R.string.MyOrderPage_order_details));
                break;
            case R.id.payButton:
                // The dialog's listener gets this fragment and the row position; confirmReceipt is
                // the method that passes an order id to ShopApiClient.confirmOrder.
                CommonUtils.showConfirmDialog(getActivity(), "是否确认收货?", new DiliverCancelOrderListener(this, position));
                break;
        }
    }

    /**
     * DiliverConfirmReceiptCallback handles the reply to the confirmation.
     */
    public void confirmReceipt(String orderId){
        ShopApiClient.getInstance().confirmOrder(orderId, getActivity(),
                new DiliverConfirmReceiptCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts: every RESULT_OK from a launched activity reloads page 1.
        if (resultCode == Activity.RESULT_OK) {
            onRefresh(null);
        }
    }

    @Override
    public int getLayoutUI() {
        return R.layout.layout_refresh_recyclerview;
    }

    @Override
    public void prepareData() {
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage eventMessage) {
        // Only statuses 7, 3 and 2 reload page 1, through onRefresh(null), which ignores its
        // argument; every other status is dropped, unlike AllOrderFragment, which reloads for
        // every status except 1 and 5.
        switch (eventMessage.getStatus()) {
            case 7:
                onRefresh(null);
                break;
            case 3:
                onRefresh(null);
                break;
            //确认收货
            case 2:
                Logger.d("确认收货");
                onRefresh(null);
                break;
        }
    }

    @Override
    public boolean isIgnored() {
        return true;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Moves to the next page before requesting it.
        page++;
        loadOrders();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadOrders();
    }
}
