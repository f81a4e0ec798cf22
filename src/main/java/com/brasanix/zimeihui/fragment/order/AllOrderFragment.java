/*
 * Shows the user's orders requested with order status "0" as a paged list with pull-to-refresh and
 * load-more, and drives each row's actions: paying, cancelling, confirming receipt and opening
 * details. A pay tap stores the row in selectedPosition and orderType, may check the order first,
 * then shows the pay-mode popup with the order amount and wallet balance; the chosen channel
 * returns through onSubmit. Server replies go to callback objects given this fragment, and
 * EventBus messages, registered in initView and unregistered in onDestroy, either finish a pending
 * payment or reload page 1.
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
import com.brasanix.zimeihui.entity.order.FxOrderListData;
import com.brasanix.tools.util.DensityUtils;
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

public class AllOrderFragment extends BaseFragment implements OnConfirmListener, PayModePopWindow.OnSubmitListener,
        OnRefreshLoadMoreListener, ItemClickListener{

  private Context context;
  private RecyclerView recyclerView;
  SmartRefreshLayout refreshLayout;
  private LinearLayout contentLayout;
  private LinearLayoutManager layoutManager;

  OrderListAdapter adapter;
  List<FxOrderListData.ResultBean> orders;

  PayManager payManager;

  ImageView emptyImage;
  TextView emptyText;


  int page = 1;

  /**
   * Row of the order being paid or cancelled; -1 until a row is chosen. checkCollage,
   * startPayment, onConfirm, onSubmit and onEventMessage all read it, so it must be set before any
   * of them runs.
   */
  int selectedPosition = -1;

  PayModePopWindow popWindow;

  /**
   * A status 1 event opens a success screen only while this is true; status 1 and status 5 both
   * clear it.
   */
  boolean waitingPay = false;
  String emptyHint = "";

  private String phoneNumber;

  @Override
  public void initView() {
    context = getActivity();
    getRootView().findViewById(R.id.top_choice).setVisibility(View.GONE);
    refreshLayout = (SmartRefreshLayout) getRootView().findViewById(R.id.refreshLayout);
    recyclerView = (RecyclerView) getRootView().findViewById(R.id.recycler_view);
    contentLayout = (LinearLayout) getRootView().findViewById(R.id.layout_content);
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

    // The adapter holds this same list, so changes made through this field reach the adapter.
    orders = new ArrayList<>();
    adapter = new OrderListAdapter(context,orders);
    adapter.setOnItemClickListener(this);
    recyclerView.setAdapter(adapter);
    recyclerView.setNestedScrollingEnabled(false);

    DividerItemDecorationSelf dividerItemDecoration1 = new DividerItemDecorationSelf(
            getActivity().getApplicationContext(), 0, DensityUtils.dp2px(getActivity(), 10.0F), getResources().getColor(R.color.color_mainbg)
    );
    recyclerView.addItemDecoration(dividerItemDecoration1);

    //获取 PayManager 单例对象
    payManager = PayManager.getInstance((Context) getActivity());
    payManager.bindActivity(getActivity());


  }

  private void loadOrders() {
    Map<String,Object> params = new HashMap<>();
    // Order status "0" selects this list's orders, where DiliverFragment uses "3"; page starts at
    // 1 and limit is 20 rows.
    params.put("orderStatus","0");
    params.put("page",page);
    params.put("limit",20);
    ShopApiClient.getInstance().getFxOrderList(params, null,
            new OrderListCallback(this));
  }

  @Override
  public void onItemClick(View view, int position) {
    // Updated on every tap, matched or not, so startPayment's wallet check sees the type of the
    // last tapped row.
    orderType = orders.get(position).getOrderType();
    switch (view.getId()){
      case R.id.payButton:
        Logger.d("付款付款付款");
        int status = orders.get(position).getOrderStatus();
        // Status 10 rows start payment and status 22 rows confirm receipt through
        // ConfirmReceiptListener with their position; other statuses do nothing.
        if (status == 10){
          //待付款状态
          selectedPosition = position;
          //拼团订单先校验
          if (orderType.equals("5")){
            // Orders of type "5" are checked through CollageCheckCallback before payment; other
            // types go straight to startPayment.
            checkCollage();
          }
          else {
            startPayment();
          }
          Tracker.trackClick(getString(R.string.MyOrderPage_pay));
        }
        else if (status == 22){
          CommonUtils.showConfirmDialog(getActivity(), "是否确认收货?", new ConfirmReceiptListener(this, position));
        }
        break;
      case R.id.cancelButton:
        int status2 = orders.get(position).getOrderStatus();
        // Only status 10 rows can be cancelled; the row is stored so onConfirm, called by the
        // dialog with this fragment as listener, cancels the right order.
        if (status2 == 10) {
          //待付款(取消订单)
          selectedPosition = position;
          CommonUtils.showConfirmDialog(getActivity(), "确认取消该订单吗?", this);
        }
        break;
      case R.id.tagsLayout:
        openOrderDetails(orders.get(position).getOrderId());
        break;
    }
  }

  private void checkCollage(){
    Map<String,Object> params = new HashMap<>();
    params.put("userid", AppPrefs.getString("userID"));
    params.put("orderid",orders.get(selectedPosition).getOrderId());
    // Sends the user id from preferences and the selected order id; CollageCheckCallback handles
    // the reply.
    ShopApiClient.getInstance().checkCollage(params, getActivity(), new CollageCheckCallback(this));
  }

  public void startPayment(){
    orderAmount = orders.get(selectedPosition).getOrderAmount();
    // The wallet is queried only when the IS_OPEN_WALLET preference is true and the order type is
    // not "9"; a type "9" order, for example, always gets a zero balance and the popup at once.
    if (AppPrefs.getBoolean("IS_OPEN_WALLET") && !"9".equals(orderType)){
      //查看钱包是否有钱
      ShopApiClient.getInstance().getMyWallet(getActivity(), new WalletCallback(this));
    }
    else {
      walletBalance = 0.0;
      // onSubmit dismisses this popup, so it is stored before a channel can come back.
      popWindow = CommonUtils.showPayModePopup(getRootView().findViewById(R.id.layout_root), getActivity(), orders.get(selectedPosition).getOrderAmount(),walletBalance, false, this);
      Tracker.trackClick(getString(R.string.OrderDetailsPage_pay));
    }
  }

  public void openOrderDetails(String orderId){
    AppPrefs.putString3("order_id", orderId);
    ActivityLauncher.launchActivity(getActivity(), OrderDetailsActivity.class, false, true);
    Tracker.trackClick(getString(R.string.MyOrderPage_order_details));
  }

  public void payByChannel(int orderIndex,final String payChannel){
    Map<String,Object> params = new HashMap<>();
    // Sends the order id and channel through ShopApiClient.confirmReceipt;
    // AllOrderPayCloseCallback also receives the channel.
    params.put("orderId", orders.get(orderIndex).getOrderId());
    params.put("payChannel",payChannel);
    ShopApiClient.getInstance().confirmReceipt(params, getActivity(),
            new AllOrderPayCloseCallback(this, payChannel));
  }

  public void confirmReceipt(String orderId){
    ShopApiClient.getInstance().confirmOrder(orderId, getActivity(),
            new AllOrderConfirmReceiptCallback(this));
  }

  @Override
  public void onConfirm() {
    // Called by the cancel dialog; relies on the selectedPosition stored by the cancel tap.
    cancelOrder(orders.get(selectedPosition).getOrderId());
    Tracker.trackClick(getString(R.string.MyOrderPage_cancel_order));
  }

  public void cancelOrder(String orderId){
    ShopApiClient.getInstance().cancelOrder(orderId, getActivity(),
            new AllOrderCancelCallback(this));
  }

  String payChannel;
  @Override
  public void onSubmit(String channel) {
    popWindow.dismissWithAnimation();
    payChannel = channel;
    Logger.d("channel===" + channel);
    // Channel "2" pays from the wallet only if the amount fits: with orderAmount 30.0 and
    // walletBalance 25.5 the tips dialog shows, with 20.0 payByWallet runs. Channels "4" and "5"
    // go to payByChannel for the selected row; any other channel only closes the popup.
    if (channel.equals("2")){
      //钱包支付
      if (orderAmount > walletBalance){
        showWalletTips();
      }
      else {
        payByWallet();
      }
    }
    else if (channel.equals ("4")){
      payByChannel(selectedPosition, channel);
    }
    else if (channel.equals("5")){
      payByChannel(selectedPosition, channel);
    }
  }

  private void showWalletTips(){
    WalletTipsDialog dialog = new WalletTipsDialog(getActivity());
    dialog.show();
  }

  final void showPayTips(){
    PayTipsDialog dialog = new PayTipsDialog(getActivity());
    dialog.show();
  }

  PayCheckDialog checkDialog = null;
  final void showPayCheckDialog(){
    checkDialog = new PayCheckDialog(getActivity());
    // Shows the amount saved by startPayment; the entered password goes to
    // AllOrderPasswordInputListener.
    checkDialog.setPrice(String.valueOf(orderAmount));
    checkDialog.setPasswordListener(new AllOrderPasswordInputListener(this));
    checkDialog.show();
  }

  /**
   * Set to 0.0 when the wallet is skipped; onSubmit compares it with orderAmount.
   */
  double walletBalance;
  private double orderAmount;
  /**
   * Wallet payment starts with getReturnData, and AllOrderPaymentStatusCallback handles the reply.
   */
  private void payByWallet(){
    //钱包付款
    ShopApiClient.getInstance().getReturnData(getActivity(), new AllOrderPaymentStatusCallback(this));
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
    super.onDestroy();
    // Unregisters after super.onDestroy, matching the registration in initView.
    EventBus.getDefault().unregister(this);
  }

  private String orderType;
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMessage(EventMessage eventMessage) {
    //支付成功
    if(eventMessage.getStatus() == 1){
      // The success screen follows the selected row's own type: "5" opens
      // CollagePaySuccessActivity, any other type PayCompletedActivity, each after storing channel
      // "2" and the order id in preferences.
      if (waitingPay) {
        Logger.d("付款成功  AllOrderFragment");
        AppPrefs.putString3("channel","2");
        AppPrefs.putString3("order_id", orders.get(selectedPosition).getOrderId());
        if (orders.get(selectedPosition).getOrderType().equals("5")) {
          ActivityLauncher.launchActivity(getActivity(), CollagePaySuccessActivity.class, false, true);
        }
        else {
          ActivityLauncher.launchActivity(getActivity(), PayCompletedActivity.class, false, true);
        }
        waitingPay = false;
      }
    }
    else if (eventMessage.getStatus() == 5){
      if (waitingPay) {
        waitingPay = false;
      }
    }
    else if (eventMessage.getStatus() == 3){
      // onRefresh ignores its argument, so null just reloads page 1.
      onRefresh(null);
    }
    else if (eventMessage.getStatus() == 6){
      onRefresh(null);
    }
    //确认收货or删除订单
    else {
      // Any status other than 1, 3, 5 and 6 lands here and also reloads page 1.
      Logger.d("确认收货or删除订单");
      onRefresh(null);
    }
  }

  @Override
  public boolean isIgnored() {
    return true;
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    // Moves to the next page before requesting it; onRefresh puts it back to 1.
    page++;
    loadOrders();
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    page = 1;
    loadOrders();
  }



  void callPhone(){
    if (!TextUtils.isEmpty(phoneNumber)) {
      DeviceUtil.dial(getContext(),phoneNumber);
    }
  }

  void showCallPermissionDenied(){
    Toast.makeText(getContext(),"无法获取打电话权限，请去设置中打开权限",Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // The base class sees the result first, then AllOrderCallPhonePermissionHelper with this
    // fragment.
    AllOrderCallPhonePermissionHelper.handlePermissionResult(this, requestCode, grantResults);
  }


}
