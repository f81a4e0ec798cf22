/*
 * Shows unpaid orders (order status "1") and lets the user cancel or pay them. A pay or cancel tap
 * stores selectedPosition, and the cancel confirmation, startPay, payByChannel and the success
 * event all read that row back from orders, so the list must not change between the tap and those
 * steps. Type "5" orders first run checkCollage, and other orders go to startPay, which fetches
 * the wallet balance or opens the pay-mode popup with a zero balance. onSubmit then picks wallet
 * or external payment.
 */
package com.brasanix.zimeihui.fragment.order;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.live.R;
import com.fensato.www.listener.OnConfirmListener;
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
import com.brasanix.pay.flow.PayManager;
import com.brasanix.tools.log.Logger;
import com.brasanix.tools.prefs.AppPrefs;
import com.brasanix.tools.util.DeviceUtil;
import com.brasanix.zimeihui.activity.collage.CollagePaySuccessActivity;
import com.brasanix.zimeihui.activity.shop.OrderDetailsActivity;
import com.brasanix.zimeihui.activity.shop.PayCompletedActivity;
import com.brasanix.zimeihui.adapter.center.OrderListAdapter;
import com.brasanix.zimeihui.api.ShopApiClient;
import com.brasanix.tools.util.DensityUtils;
import com.brasanix.zimeihui.entity.order.FxOrderListData;
import com.brasanix.zimeihui.helper.CommonUtils;
import com.brasanix.zimeihui.views.shop.PayModePopWindow;
import com.zallalin.shop.views.PayCheckDialog;
import com.zallalin.shop.views.PayTipsDialog;
import com.zallalin.shop.views.WalletTipsDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayingFragment extends BaseFragment implements ItemClickListener,
        OnConfirmListener, PayModePopWindow.OnSubmitListener, OnRefreshLoadMoreListener {

    private Context context;

    @Override
    public boolean isIgnored() {
        return true;
    }

    SmartRefreshLayout refreshLayout;

    private LinearLayoutManager layoutManager;

    private RecyclerView recyclerView;

    OrderListAdapter adapter;

    /**
     * The adapter is built on this list instance, so rows are changed in place.
     */
    List<FxOrderListData.ResultBean> orders;

    int page = 1;

    @Override
    public int getLayoutUI() {
        return R.layout.fragment_order_list;
    }

    /**
     * -1 until a pay or cancel tap sets it; reading orders at -1 would throw
     * IndexOutOfBoundsException.
     */
    int selectedPosition = -1;

    /**
     * Read and cleared in onEventMessage; a payment-success event launches a result screen only
     * while this is true.
     */
    boolean waitingPay = false;

    String emptyHint = "";

    ImageView emptyImage;

    TextView emptyText;

    /**
     * Set by showPayCheckDialog each time the password dialog opens.
     */
    PayCheckDialog checkDialog = null;
    private String phoneNumber;

    // 支付方式
    String payChannel;

    // 钱包余额
    double walletBalance;

    // 订单金额
    private double orderAmount;

    private LinearLayout payContainer;

    PayModePopWindow popWindow;

    /**
     * Obtained and bound to the hosting activity in initView.
     */
    PayManager payHelper;
    private String orderType;

    @Override
    public void initView() {
        context = getActivity();
        getRootView().findViewById(R.id.btn_right).setVisibility(View.GONE);
        refreshLayout = getRootView().findViewById(R.id.refreshLayout);
        recyclerView = getRootView().findViewById(R.id.recyclerView);
        payContainer = getRootView().findViewById(R.id.layout_g_knows_empty);
        emptyImage = getRootView().findViewById(R.id.image_view);
        emptyText = getRootView().findViewById(R.id.text_view);
        emptyText.setText("没有订单");
        emptyImage.setImageResource(R.drawable.empty_orders);

        BrasanixHeader header = new BrasanixHeader(getContext());
        refreshLayout.setRefreshHeader(header);

        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.color_mainbg));

        EventBus.getDefault().register(this);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        orders = new ArrayList<>();
        adapter = new OrderListAdapter(context, orders);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        recyclerView.setNestedScrollingEnabled(false);
        DividerItemDecorationSelf dividerItemDecorationSelf = new DividerItemDecorationSelf(getActivity().getApplicationContext(),
                0,
                DensityUtils.dpToPx(getActivity(), 10.0F),
                getResources().getColor(R.color.color_mainbg));
        recyclerView.addItemDecoration(dividerItemDecorationSelf);

        // PayManager is a shared instance, so it is bound to the current activity each time the
        // view is built.
        payHelper = PayManager.getInstance((Context) getActivity());
        payHelper.bindActivity(getActivity());
    }

    @Override
    public void prepareData() {
        refreshLayout.autoRefresh();
    }

    // 加载订单
    private void loadOrders() {
        Map<String, Object> jsonMap = new HashMap<>();
        // Requests up to 20 rows of the current page for orders with status "1".
        jsonMap.put("orderStatus", "1");
        jsonMap.put("page", page);
        jsonMap.put("limit", 20);
        ShopApiClient.getInstance().getFxOrderList(jsonMap, null, new PayingOrderListCallback(this));
    }


    @Override
    public void onItemClick(View view, int position) {
        // The type is read on every tap, before the view id is checked, so the later pay steps see
        // the type of the last tapped row.
        orderType = orders.get(position).getOrderType();
        switch (view.getId()) {
            case R.id.tagsLayout:
                // The order id is passed to OrderDetailsActivity through AppPrefs under
                // "order_id".
                AppPrefs.putString3("order_id", orders.get(position).getOrderId());
                ActivityLauncher.launchActivity(getActivity(), OrderDetailsActivity.class, false, true);
                Tracker.trackClick(getString(R.string.MyOrderPage_order_details));
                break;
            case R.id.cancelButton:
                // The index is kept so that onConfirm can find the order once the dialog is
                // accepted.
                selectedPosition = position;
                CommonUtils.showConfirmDialog(getActivity(), "确认取消该订单吗?", this);
                break;
            case R.id.payButton:
                selectedPosition = position;
                // Type "5" orders go through the group-order check first; any other type goes
                // straight to startPay.
                if (orderType.equals("5")){
                    collagePay();
                }else {
                    startPay();
                }
                Tracker.trackClick(getString(R.string.MyOrderPage_pay));
                break;
        }

    }

    /**
     * 拼团订单查询是否是新人
     */
    private void collagePay() {
        Map<String, Object> paramsMap = new HashMap<>();
        // The user id comes from AppPrefs and the order id from the selected row; the result goes
        // to a PayingNewManCheckCallback given this fragment.
        paramsMap.put("userid", AppPrefs.getString("userID"));
        paramsMap.put("orderid", orders.get(selectedPosition).getOrderId());
        ShopApiClient.getInstance().checkCollage(paramsMap, getActivity(), new PayingNewManCheckCallback(this));
    }

    // 开始支付
    public void startPay() {
        // 如果开启了钱包功能, 则拿到这一条数据
        // 先判断钱包有没有开启
        orderAmount = orders.get(selectedPosition).getOrderAmount();
        // The wallet is fetched only when the wallet flag is marked and the order type is not "9".
        // Otherwise the popup opens with a balance of 0 and its wallet flag set to false.
        if (AppPrefs.isMarked("IS_OPEN_WALLET") && !"9".equals(orderType)) {
            ShopApiClient.getInstance().getMyWallet(getActivity(), new PayingWalletCallback(this));
        } else {
            walletBalance = 0;
            popWindow = CommonUtils.showPayModePopup(getRootView().findViewById(R.id.layout_root),
                    getActivity(), orders.get(selectedPosition).getOrderAmount(), walletBalance, false, this);
            Tracker.trackClick(getString(R.string.OrderDetailsPage_pay));

        }
    }

    // 选择支付方式的回调
    @Override
    public void onSubmit(String channel) {
        // popWindow must already have been set by startPay or by the wallet callback before a
        // channel can be submitted.
        popWindow.dismissWithAnimation();
        payChannel = channel;
        Logger.info("channel===" + channel);

        // For wallet channel "2", the amount is compared with the balance: 58.0 against 50.0 shows
        // the low-balance tips, while 50.0 against 50.0 pays by wallet. Channels "4" and "5" go to
        // payByChannel, and any other value does nothing.
        if (channel.equals("2")) {      // 钱包支付
            if (orderAmount > walletBalance) {
                // 钱包余额不足
                showWalletTips();
            } else
                payByWallet();
        } else if (channel.equals("4")) {
            payByChannel(selectedPosition, channel);
        } else if (channel.equals("5")) {
            payByChannel(selectedPosition, channel);
        }
    }

    // 钱包余额不足提示
    private void showWalletTips() {
        WalletTipsDialog dialog = new WalletTipsDialog(getActivity());
        dialog.show();
    }


    final void showPayTips() {
        PayTipsDialog dialog = new PayTipsDialog(getActivity());
        dialog.show();
    }


    // 密码支付框
    final void showPayCheckDialog() {
        checkDialog = new PayCheckDialog(getActivity());
        // The price shown is the orderAmount stored by startPay, rendered with String.valueOf, so
        // 58.0 shows as "58.0".
        checkDialog.setPrice(String.valueOf(orderAmount));
        checkDialog.setPasswordListener(new PayingPasswordInputListener(this));
        checkDialog.show();
    }

    // 钱包支付
    private void payByWallet() {
        // The response is handled by a PayingPaymentStatusCallback built with this fragment.
        ShopApiClient.getInstance().getReturnData(getActivity(), new PayingPaymentStatusCallback(this));
    }


    /**
     * Takes the row index explicitly and sends that order's id with the chosen channel. The
     * channel is also passed to PayingCloseCallback.
     */
    public void payByChannel(int index, String payChannel) {
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("orderId", orders.get(index).getOrderId());
        jsonMap.put("payChannel", payChannel);
        ShopApiClient.getInstance().confirmReceipt(jsonMap, getActivity(), new PayingCloseCallback(this, payChannel));
    }


    // 确认取消订单
    @Override
    public void onConfirm() {
        // Uses the selectedPosition stored when the cancel button was tapped.
        cancelOrder(orders.get(selectedPosition).getOrderId());
    }


    // 取消订单
    public void cancelOrder(String orderId) {
        // The response goes to a PayingCancelCallback built with this fragment.
        ShopApiClient.getInstance().cancelOrder(orderId, getActivity(), new PayingCancelCallback(this));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage msg) {
        // Statuses 3 and 6 reload page 1. Status 1 is payment success, and status 5 only clears
        // waitingPay.
        switch (msg.getStatus()) {
            case 3:
                onRefresh(null);
                break;
            case 1:   // 订单付款成功
                if (waitingPay) {
                    Logger.info("付款成功 PayingFragment");
                    // The result screen reads the channel value "2" and the selected order id from
                    // AppPrefs, so both are written before the launch.
                    AppPrefs.putString3("channel", "2");
                    AppPrefs.putString3("order_id", orders.get(selectedPosition).getOrderId());
                    // Group orders (type "5") open the group-order success screen; all other types
                    // open the general pay-completed screen.
                    if(orders.get(selectedPosition).getOrderType().equals("5")){
                        ActivityLauncher.launchActivity(getActivity(), CollagePaySuccessActivity.class, false, true);
                    }else {
                        ActivityLauncher.launchActivity(getActivity(), PayCompletedActivity.class, false, true);
                    }
                    // Cleared after the launch so that a repeated status-1 event does not open a
                    // second screen.
                    waitingPay = false;
                }
                break;
            case 5:
                Logger.info("付款失败");
                if (waitingPay)
                    waitingPay = false;
                break;
            case 6:
                onRefresh(null);
                break;
        }
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page += 1;
        loadOrders();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadOrders();
    }


    /**
     * Does nothing when phoneNumber is null or empty, because TextUtils.isEmpty covers both.
     */
    void callPhone() {
        // 拨打电话
        if (!TextUtils.isEmpty(phoneNumber))
            DeviceUtil.callPhone(getContext(), phoneNumber);
    }


    void showCallPermissionDenied() {
        Toast.makeText(getContext(), "无法获取打电话权限，请去设置中打开权限", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission result is passed to CallPhonePermissionHelper together with this
        // fragment, after the base handling.
        CallPhonePermissionHelper.handleCallPhonePermission(this, requestCode, grantResults);
    }
}
