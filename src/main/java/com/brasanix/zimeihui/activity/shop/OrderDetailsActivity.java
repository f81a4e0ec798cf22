/*
 * Shows a shop order whose id is read from AppPrefs key "order_id", and lets the user pay, cancel,
 * refund, confirm receipt or delete it depending on its state. onCreate binds the views and calls
 * refreshOrder; the response is rendered by showOrderDetail, which sets orderStatus, orderType and
 * orderAmount. Those fields then drive onClick, the payment path (showPayModeDialog or
 * confirmWalletPay, then onSubmit) and the countdown text. Group orders (orderType "5") also
 * request group status through loadOrderInfo, which is shown by showCollageStatus. EventBus
 * messages, the countdown's end and a RESULT_OK for request code 100 all reload the order through
 * refreshOrder.
 */
package com.brasanix.zimeihui.activity.shop;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fensato.www.base.JGActivityBase;
import com.fensato.www.eventbus.CloseOrderMessage;
import com.fensato.www.eventbus.EventMessage;
import com.fensato.www.utils.activity.launch.ActivityLauncher;
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;
import com.brasanix.pay.flow.PayManager;
import com.brasanix.tools.log.Logger;
import com.brasanix.tools.prefs.AppPrefs;
import com.brasanix.tools.util.DeviceUtil;
import com.brasanix.tools.util.ToastUtils;
import com.brasanix.zimeihui.R;
import com.brasanix.zimeihui.activity.collage.CollagePaySuccessActivity;
import com.brasanix.zimeihui.adapter.shop.FreeGiftAdapter;
import com.brasanix.zimeihui.adapter.shop.OrderGoodsAdapter;
import com.brasanix.zimeihui.api.ShopApiClient;
import com.brasanix.zimeihui.entity.center.OrderListData;
import com.brasanix.zimeihui.entity.collage.CollageStatusData;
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

/**
 * 描 述：订单详情
 */
@Route(path = "/shop/order/details")
public class OrderDetailsActivity extends JGActivityBase implements View.OnClickListener, PayModePopWindow.OnSubmitListener {
    private NestedScrollView scrollView;
    private LinearLayout statusLayout;
    private TextView countdownText;
    private RelativeLayout headerLayout;
    private TextView consigneeText;
    private TextView mobileText;
    private TextView addressText;
    private RecyclerView goodsRecycler;
    private OrderGoodsAdapter goodsAdapter;
    private RelativeLayout amountLayout;
    private TextView goodsAmountText;
    private TextView shippingAmountText;
    private TextView singleDiscountText;
    private TextView fullDiscountText;
    private TextView vipDiscountText;
    private TextView remarkText;
    private RelativeLayout payAmountLayout;
    private TextView payAmountText;
    private LinearLayout integralLayout;
    private TextView integralText;
    private ImageView integralIcon;
    private LinearLayout actionLayout;
    private TextView orderNoText;
    private View copyButton;
    private TextView payChannelText;
    private TextView createTimeText;
    private TextView payTimeText;
    private TextView shipTimeText;
    private TextView refuseTimeText;
    private TextView rejectNoteText;
    private TextView cancelTimeText;
    private TextView refuseReasonText;
    private TextView serviceButton;
    private TextView primaryButton;
    private TextView secondaryButton;
    private ConstraintLayout giftLayout;
    private TextView giftCountText;
    private TextView giftAmountText;
    private TextView giftNoteText;
    private RecyclerView giftRecycler;
    private FreeGiftAdapter giftAdapter;
    /**
     * Goods from every pack flattened into one list; showOrderDetail clears and refills this same
     * instance on each load, then notifies goodsAdapter.
     */
    private List<OrderListData.ResultBean.PackListBean.GoodsListBean> goodsList = new ArrayList<>();
    private List<OrderListData.ResultBean.GiftBean> giftList = new ArrayList<>();
    /**
     * One shared timer for the unpaid-order deadline and the group-buy time left; each path that
     * starts a new timer first cancels or replaces this reference.
     */
    private OrderCountDownTimer countDownTimer;
    String orderId;
    /**
     * Stays 0 until the first response reaches showOrderDetail, so before then no branch of
     * onClick matches and the bottom buttons do nothing.
     */
    int orderStatus;
    /**
     * Channel picked in the pay-mode popup, kept so later steps of the payment flow can read it.
     */
    String selectedChannel;
    /**
     * orderType is compared as a string ("5", "2", "9", "6" and others) throughout the file and is
     * set only in showOrderDetail.
     */
    private String orderType, shippingNo;
    private RelativeLayout statusBar;
    private TextView statusTitleText;
    private TextView payButton;
    private TextView statusSubText;
    private TextView statusDetailText;
    /**
     * Bound to this activity in initView; onDestroy calls PayManager.finishActivity(this) as the
     * matching release.
     */
    PayManager walletManager;
    private TextView shareButton;
    String placeholder = "";
    /**
     * Compared with orderAmount in onSubmit; showPayModeDialog sets it to 0 when the wallet is not
     * opened or the order type is "9".
     */
    double walletBalance;
    PayCheckDialog payCheckDialog = null;
    private ImageView statusIcon;
    /**
     * Null until showPayModeDialog reaches the popup call; onSubmit, onBackPressed and onKeyDown
     * rely on it, the last two checking for null first.
     */
    PayModePopWindow payModeWindow;
    /**
     * Total taken from the last loaded order; shown in the password dialog and in the popup, and
     * compared with walletBalance.
     */
    double orderAmount;
    String payPlanCode;
    /**
     * Read only by callServicePhone, which dials it only when it is non-empty.
     */
    private String servicePhone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The content layout must be added before findViews, and EventBus registration comes
        // before the first request so a payment event posted during the load is not missed.
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_order_detail);
        // The order id comes from shared preferences, not the launch intent; the pay-now and share
        // buttons write the same key before opening the group-buy screen.
        orderId = AppPrefs.getString("order_id");
        setDefaultBackButton();
        setTitle("订单详情");
        EventBus.getDefault().register(this);
        findViews();
        initView();
        refreshOrder(this);
    }

    protected void findViews() {
        scrollView = findViewById(com.android.live.R.id.scrollView);
        statusLayout = findViewById(R.id.status_layout);
        countdownText = findViewById(R.id.countdown);
        headerLayout = findViewById(R.id.header_layout);
        consigneeText = findViewById(R.id.consignee);
        mobileText = findViewById(R.id.mobile);
        addressText = findViewById(R.id.address);
        goodsRecycler = findViewById(R.id.goods_recycler);
        amountLayout = findViewById(R.id.amount_layout);
        goodsAmountText = findViewById(R.id.goods_amount);
        shippingAmountText = findViewById(R.id.shipping_amount);
        singleDiscountText = findViewById(R.id.single_discount);
        fullDiscountText = findViewById(R.id.full_discount);
        vipDiscountText = findViewById(R.id.vip_discount);
        remarkText = findViewById(R.id.remark);
        payAmountLayout = findViewById(R.id.pay_amount_layout);
        payAmountText = findViewById(R.id.pay_amount);
        integralLayout = findViewById(R.id.integral_layout);
        integralText = findViewById(R.id.pay_integral);
        integralIcon = findViewById(R.id.integral_icon);
        actionLayout = findViewById(R.id.action_layout);
        orderNoText = findViewById(R.id.order_no);
        copyButton = findViewById(R.id.copy_order_no_btn);
        payChannelText = findViewById(R.id.pay_channel);
        createTimeText = findViewById(R.id.pay_time);
        cancelTimeText = findViewById(R.id.cancel_time);
        payTimeText = findViewById(R.id.consignment_time);
        shipTimeText = findViewById(R.id.estimated_date);
        refuseTimeText = findViewById(R.id.estimated_address);
        rejectNoteText = findViewById(R.id.cancel_note);
        refuseReasonText = findViewById(R.id.estimated_time);
        giftLayout = findViewById(R.id.gift_layout);
        serviceButton = findViewById(R.id.contact_service);
        primaryButton = findViewById(R.id.cancel_order_btn);
        secondaryButton = findViewById(R.id.pay_order_btn);
        giftCountText = findViewById(R.id.gift_count);
        giftAmountText = findViewById(R.id.gift_amount);
        giftNoteText = findViewById(R.id.gift_note);
        // The scroll content stays hidden until showOrderDetail has data, so empty placeholders
        // are never shown.
        scrollView.setVisibility(View.GONE);

        statusBar = findViewById(R.id.top_status_bar);
        statusTitleText = findViewById(R.id.status_title);
        payButton = findViewById(R.id.pay_now_btn);
        statusSubText = findViewById(R.id.status_sub_title);
        statusDetailText = findViewById(R.id.status_detail);
        shareButton = findViewById(R.id.share_btn);
        statusIcon = findViewById(R.id.status_icon);
        giftRecycler = findViewById(R.id.gift_recycler);


        shareButton.setOnClickListener(this);
        payButton.setOnClickListener(this);

        copyButton.setOnClickListener(this);
        // Both lists sit inside a NestedScrollView; turning off their own nested scrolling lets
        // the outer view scroll them as a whole.
        goodsRecycler.setNestedScrollingEnabled(false);
        giftRecycler.setNestedScrollingEnabled(false);

    }

    protected void initView() {
        LinearLayoutManager layoutManager = new FixedVerticalLayoutManager(this, this);
        goodsRecycler.setLayoutManager(layoutManager);
        // The adapter is given goodsList itself; showOrderDetail mutates that list and then calls
        // notifyDataSetChanged.
        goodsAdapter = new OrderGoodsAdapter(this, goodsList);
        goodsRecycler.setAdapter(goodsAdapter);

        giftRecycler.setLayoutManager(new StaticVerticalLayoutManager(this, this));
        giftAdapter = new FreeGiftAdapter(this, giftList);
        giftRecycler.setAdapter(giftAdapter);

        serviceButton.setOnClickListener(this);
        primaryButton.setOnClickListener(this);
        secondaryButton.setOnClickListener(this);
        // The pay manager is fetched and bound here, after the views exist and before any payment
        // can start.
        walletManager = PayManager.getInstance((Context) this);
        walletManager.bindActivity(this);
    }

    @Override
    public void onClick(View v) {
        // The two bottom buttons have no fixed action: their labels are set in showOrderDetail and
        // their meaning is chosen here from orderStatus, so both places must change together.
        switch (v.getId()) {
            case R.id.copy_order_no_btn:
                // The tag holds the order id set in showOrderDetail; before the first load it has
                // not been set.
                copyOrderId((String) v.getTag());
                break;
            case R.id.cancel_order_btn:
                // Statuses 31 and 32 show the "删除" label, so the button deletes after a confirm
                // dialog; 10 cancels; 20, 21, 22 and 30 go through applyRefund; 40 to 46 (except
                // 44) open the refund details screen with the order id.
                if (orderStatus == 31 || orderStatus == 32) {
                    CommonUtils.showConfirmDialog(this, "确认删除该订单吗?", new DeleteOrderListener(this));
                } else if (orderStatus == 10 || orderStatus == 20) {
                    if (orderStatus == 10) {
                        cancelOrder();
                    } else {
                        applyRefund();
                    }
                } else if (orderStatus == 30 || orderStatus == 21 || orderStatus == 22) {
                    applyRefund();
                } else if (orderStatus == 40 || orderStatus == 41 || orderStatus == 42 || orderStatus == 43 || orderStatus == 45 || orderStatus == 46) {
                    launchActivityWithExtras(RefundDetailsActivity.class, false, false, "orderId", orderId);
                }
                break;
            case R.id.pay_order_btn:
                // Unpaid group orders go through the checkCollage request first; other unpaid
                // orders open the pay-mode popup. Statuses 22, 45 and 41 carry the "确认收货" label
                // and confirm receipt after a dialog.
                if (orderStatus == 10) {
                    if (orderType.equals("5")) {
                        confirmWalletPay();
                    } else {
                        showPayModeDialog();
                    }
                } else if (orderStatus == 22 || orderStatus == 45 || orderStatus == 41) {
                    CommonUtils.showConfirmDialog(this, "是否确认收货?", new OrderIdListener(this));
                }
                break;
            case R.id.pay_now_btn:
                // The target screen is opened with the order id stored under the key this activity
                // itself reads on start.
                AppPrefs.putString("order_id", orderId);
                ActivityLauncher.launch(this, CollagePaySuccessActivity.class, false, true,
                        "type", "2",
                        "is_show_order_dateil", false);
                break;
            case R.id.share_btn:
                // Same launch as the pay-now button, with the extra "is_show_share" flag set to
                // true.
                AppPrefs.putString("order_id", orderId);
                ActivityLauncher.launch(this, CollagePaySuccessActivity.class, false, true,
                        "type", "2",
                        "is_show_order_dateil", false,
                        "is_show_share", true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSubmit(String payChannel) {
        // The chosen channel is saved and the popup closed before branching. Channel "2" is
        // checked against walletBalance: with orderAmount 120.0 and walletBalance 100.0 the wallet
        // tips dialog opens; with 80.0 checkWalletPay runs. Any other channel goes straight to
        // payByChannel.
        selectedChannel = payChannel;
        payModeWindow.dismissWithAnimation();
        if (payChannel.equals("2")) {
            if (orderAmount > walletBalance) {
                showWalletTipsDialog();
            } else {
                checkWalletPay();
            }
        } else {
            payByChannel(payChannel);
        }
    }

    /**
     * 显示输入支付密码界面
     */
    final void showPayCheckDialog() {
        // A new dialog is built each time. The price is String.valueOf(orderAmount), so 99.5 shows
        // "99.5" and 100 shows "100.0"; entered passwords go to PaymentPasswordListener, and the
        // soft keyboard is toggled after show.
        payCheckDialog = new PayCheckDialog(this);
        payCheckDialog.setPrice(String.valueOf(orderAmount));
        payCheckDialog.setPasswordListener(new PaymentPasswordListener(this));
        payCheckDialog.show();
        toggleSoftKeyboard();
    }

    private void checkWalletPay() {
        // The response is handled by OrderStatusCallback, which holds this activity.
        ShopApiClient.getInstance().getReturnData(this, new OrderStatusCallback(this));
    }

    /**
     * 显示支付提示界面
     */
    final void showPayTipsDialog() {
        PayTipsDialog dialog = new PayTipsDialog(this);
        dialog.show();
    }

    /**
     * 显示钱包提示界面
     */
    private void showWalletTipsDialog() {
        WalletTipsDialog dialog = new WalletTipsDialog(this);
        dialog.show();
    }

    public void copyOrderId(String order) {
        // The copied text is the tag passed in from the copy button's click.
        ClipboardManager c = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        c.setText(order);
        ToastUtils.showToast(getString(com.android.live.R.string.order_num_copy_success));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches both startActivityForResult calls in onEventMessage, so
        // returning OK from a pay-success screen reloads this order.
        if (resultCode == RESULT_OK && requestCode == 100) {
            //执行刷新操作
            refreshOrder(this);
        }

    }

    /**
     * 刷新订单详情
     */
    void refreshOrder(Activity activity) {
        // The activity argument is passed straight to getOrderList; onCreate, onActivityResult and
        // the timer pass this activity, while the EventBus handler passes null. Results are
        // handled by OrderListCallback.
        ShopApiClient.getInstance().getOrderList(orderId, activity, new OrderListCallback(this));
    }

    private void loadOrderInfo() {
        // Called only from showOrderDetail for group orders whose status is neither 10 nor 31 or
        // above; the reply is handled by CollageStatusCallback.
        ShopApiClient.getInstance().getCollageStatus(orderId, this, new CollageStatusCallback(this));
    }

    void showCollageStatus(CollageStatusData result) {
        // A response without a result changes nothing, so the views keep whatever showOrderDetail
        // set.
        if (result.getResult() != null) {
            statusLayout.setVisibility(View.GONE);
            statusBar.setVisibility(View.VISIBLE);
            statusDetailText.setTextColor(getResources().getColor(com.brasanix.camrea.R.color.white));
            // grouponStatus 1 shows "拼团成功", 0 shows how many people are still missing plus a
            // countdown, 2 shows "拼团失败"; other values leave the bar as set so far.
            switch (result.getResult().getGrouponStatus()) {
                case 1:
                    statusTitleText.setText("拼团成功");
                    statusSubText.setVisibility(View.GONE);
                    shareButton.setVisibility(View.GONE);
                    payButton.setVisibility(View.VISIBLE);
                    statusIcon.setVisibility(View.VISIBLE);
                    statusDetailText.setTextColor(getResources().getColor(com.brasanix.camrea.R.color.white));
                    // The detail line is filled only for statuses 30, 20, 21 and 22; any other
                    // status keeps the earlier text.
                    if (orderStatus == 30) {
                        statusDetailText.setText("拼团已完成");
                        statusIcon.setImageResource(R.drawable.collage_finish);
                    } else if (orderStatus == 20 || orderStatus == 21) {
                        statusDetailText.setText("正在准备发货");
                        statusIcon.setImageResource(R.drawable.collage_deliver);
                    } else if (orderStatus == 22) {
                        statusDetailText.setText("商品已发货");
                        statusIcon.setImageResource(R.drawable.collage_deliver);
                    }
                    // Goods rows are operable for a status between 11 and 30 or equal to 45:
                    // status 20 gives true, 10 and 31 give false, 45 gives true.
                    goodsAdapter.setOperable((orderStatus != 10 && orderStatus < 31) || orderStatus == 45);
                    goodsAdapter.notifyDataSetChanged();
                    break;
                case 0:
                    statusTitleText.setText("还差" + result.getResult().getLeftActorNum() + "人成团");
                    statusSubText.setVisibility(View.VISIBLE);
                    statusDetailText.setText("快去邀请好友来参团吧");
                    statusDetailText.setTextColor(getResources().getColor(com.android.live.R.color.color_60ffffff));
                    shareButton.setVisibility(View.VISIBLE);
                    payButton.setVisibility(View.GONE);
                    statusIcon.setVisibility(View.GONE);
                    // leftTime arrives as a string; a non-numeric value makes Long.parseLong throw
                    // NumberFormatException.
                    long leftTime = Long.parseLong(result.getResult().getLeftTime());
                    // A zero or negative time starts no timer, so the sub-title keeps its earlier
                    // text.
                    if (leftTime > 0) {
                        countDownTimer = new OrderCountDownTimer(leftTime, 1000);
                        countDownTimer.start();
                    }
                    goodsAdapter.setOperable(false);
                    goodsAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    statusTitleText.setText("拼团失败");
                    statusSubText.setVisibility(View.GONE);
                    shareButton.setVisibility(View.GONE);
                    payButton.setVisibility(View.GONE);
                    statusIcon.setVisibility(View.VISIBLE);
                    statusDetailText.setTextColor(getResources().getColor(com.brasanix.camrea.R.color.white));
                    statusIcon.setImageResource(com.android.live.R.drawable.collage_failure);
                    statusDetailText.setText("拼团失败，已退款");
                    goodsAdapter.setOperable(false);
                    goodsAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    void showOrderDetail(OrderListData result) {
        // Revealing the content first means a response that fails later in this method still
        // leaves the page visible.
        scrollView.setVisibility(View.VISIBLE);
        // goodsCount sums num over all goods of all packs; packs holding 2 and 1 units and then 3
        // units give 3 after the first pack and 6 at the end, and setGoodsCount is called after
        // each pack with the running total.
        int goodsCount = 0;
        OrderListData.ResultBean data = result.getResult();
        // Both lists are cleared before refilling so a repeated refresh does not duplicate rows.
        goodsList.clear();
        giftList.clear();
        List<OrderListData.ResultBean.PackListBean> packList = data.getPackList();
        List<OrderListData.ResultBean.GiftBean> giftBeans = data.getAppendantList();
        if (packList != null) {
            for (int i = 0; i < packList.size(); i++) {
                OrderListData.ResultBean.PackListBean packListBean = packList.get(i);
                List<OrderListData.ResultBean.PackListBean.GoodsListBean> goodsBeans = packListBean.getGoodsList();
                if (goodsBeans != null) {
                    for (int j = 0; j < goodsBeans.size(); j++) {
                        OrderListData.ResultBean.PackListBean.GoodsListBean goodsListBean = goodsBeans.get(j);
                        goodsCount += goodsListBean.getNum();
                        // Each goods row is given its pack's status and id plus the order id, so
                        // the adapter can work on a single row without the pack list.
                        goodsListBean.setPackStatus(packListBean.getPackStatus());
                        goodsListBean.setPackId(packListBean.getPackId());
                        goodsListBean.setOrderId(data.getOrderId());
                        goodsList.add(goodsListBean);
                    }
                    goodsAdapter.setGoodsCount(goodsCount);
                }
            }
        }
        // A null or empty gift list hides the gift section; otherwise the count and the formatted
        // total are filled, and parseDouble throws if the amount string is null or non-numeric.
        if (giftBeans == null || giftBeans.size() <= 0) {
            giftLayout.setVisibility(View.GONE);
            giftRecycler.setVisibility(View.GONE);
        } else {
            giftList.addAll(giftBeans);
            giftCountText.setText(data.getAppendantNum() + "");
            giftAmountText.setText(CommonUtils.formatPrice(Double.parseDouble(data.getAppendantAmount())));
        }

        // Notified even when the list was just cleared, so gift rows from an earlier load
        // disappear.
        giftAdapter.notifyDataSetChanged();
        // These four fields are read later by onClick, onSubmit and the timer, so they are set
        // before any branch below uses them.
        orderType = data.getOrderType();
        payPlanCode = data.getPayPlanCode();
        orderStatus = data.getOrderStatus();
        orderAmount = data.getOrderAmount();
        // Status 10 is the unpaid case (待支付); group orders get the top status bar, other orders
        // the plain countdown layout.
        if (orderStatus == 10) {
            //待支付
            if (orderType.equals("5")) {
                statusLayout.setVisibility(View.GONE);
                statusTitleText.setText("等待支付");
                statusSubText.setVisibility(View.VISIBLE);
                statusDetailText.setTextColor(getResources().getColor(com.android.live.R.color.color_60ffffff));
                statusDetailText.setText("支付之后马上开团");
                shareButton.setVisibility(View.GONE);
                statusIcon.setImageResource(R.drawable.collage_wait);
                statusBar.setVisibility(View.VISIBLE);
                statusIcon.setVisibility(View.VISIBLE);
                payButton.setVisibility(View.GONE);
                goodsAdapter.setOperable(false);
            } else {
                statusBar.setVisibility(View.GONE);
                statusLayout.setVisibility(View.VISIBLE);
            }
            payChannelText.setVisibility(View.GONE);
            payTimeText.setVisibility(View.GONE);
            shipTimeText.setVisibility(View.GONE);
            refuseTimeText.setVisibility(View.GONE);
            rejectNoteText.setVisibility(View.GONE);
            refuseReasonText.setVisibility(View.GONE);
            cancelTimeText.setVisibility(View.GONE);
            // Any running timer is cancelled first so two timers never write to the same text.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // endTime is passed directly as millisInFuture, so it is treated as milliseconds
            // remaining; 0 or less starts no countdown.
            long ms = data.getEndTime();
            if (ms > 0) {
                countDownTimer = new OrderCountDownTimer(ms, 1000);
                countDownTimer.start();
            }
            serviceButton.setText("联系客服");
            primaryButton.setText("取消订单");
            secondaryButton.setText("付款");
            secondaryButton.setVisibility(View.VISIBLE);
            primaryButton.setVisibility(View.VISIBLE);
            serviceButton.setVisibility(View.GONE);

            // With a total of zero or less the cancel button is hidden, leaving only "付款".
            if (data.getOrderAmount() <= 0) {
                primaryButton.setVisibility(View.GONE);
            }
        } else {

            // For group orders, status 31 or above shows a closed or abnormal bar right away;
            // lower statuses ask the server for the group state instead.
            if (orderType.equals("5")) {
                if (orderStatus >= 31) {
                    statusBar.setVisibility(View.VISIBLE);
                    statusSubText.setVisibility(View.GONE);
                    shareButton.setVisibility(View.GONE);
                    payButton.setVisibility(View.GONE);
                    statusIcon.setVisibility(View.VISIBLE);
                    statusDetailText.setTextColor(getResources().getColor(com.brasanix.camrea.R.color.white));
                    statusIcon.setImageResource(com.android.live.R.drawable.collage_failure);
                    // Status 45 keeps its goods operable; every other status here disables them.
                    if (orderStatus != 45) {
                        goodsAdapter.setOperable(false);
                        goodsAdapter.notifyDataSetChanged();
                    }

                    if (orderStatus == 31) {
                        statusTitleText.setText("交易关闭");
                        statusDetailText.setText("交易已关闭");
                    } else {
                        statusTitleText.setText("订单异常");
                        statusDetailText.setText("该订单有异常");
                    }
                } else {
                    loadOrderInfo();
                }
            }
            // For every status other than 10 the plain countdown layout is hidden and any running
            // timer stopped.
            statusLayout.setVisibility(View.GONE);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

            // Statuses 20 and 21 offer "申请退款" and show pay channel and pay time only. Visibility
            // is set several times below and the last write wins: with type "1" and a total of 0
            // the button is first shown and then hidden.
            if (orderStatus == 20 || orderStatus == 21) {
                serviceButton.setText("联系客服");
                if (orderStatus == 20) {
                    secondaryButton.setVisibility(View.GONE);
                    primaryButton.setText("申请退款");
                } else {
                    primaryButton.setText("申请退款");
                    primaryButton.setVisibility(View.VISIBLE);
                    secondaryButton.setVisibility(View.GONE);
                }
                payChannelText.setVisibility(View.VISIBLE);
                payTimeText.setVisibility(View.VISIBLE);
                shipTimeText.setVisibility(View.GONE);
                refuseTimeText.setVisibility(View.GONE);
                rejectNoteText.setVisibility(View.GONE);
                refuseReasonText.setVisibility(View.GONE);
                cancelTimeText.setVisibility(View.GONE);
                payChannelText.setText("支付方式：" + data.getPayChannel());
                payTimeText.setText("付款时间：" + data.getPayTime());
                // Order types "2" and "9" never show the refund button in this branch.
                if (orderType.equals("2") || "9".equals(orderType)) {
                    primaryButton.setVisibility(View.GONE);
                } else {
                    primaryButton.setVisibility(View.VISIBLE);
                }
                if (data.getOrderAmount() <= 0) {
                    primaryButton.setVisibility(View.GONE);
                }
                serviceButton.setVisibility(View.GONE);
            } else if (orderStatus == 22 || orderStatus == 30
                    || orderStatus == 40 || orderStatus == 41 || orderStatus == 42 || orderStatus == 43
                    || orderStatus == 45 || orderStatus == 46) {
                serviceButton.setVisibility(View.GONE);
                serviceButton.setText("联系客服");
                // Shipped, finished and refund statuses share this branch; the button label is
                // overwritten below for the refund statuses 40 to 46.
                primaryButton.setText("申请退款");
                primaryButton.setVisibility(View.VISIBLE);
                // Only 22, 45 and 41 offer "确认收货", matching the statuses onClick treats as confirm
                // receipt.
                if (orderStatus == 22 || orderStatus == 45 || orderStatus == 41) {
                    secondaryButton.setVisibility(View.VISIBLE);
                    secondaryButton.setText("确认收货");
                } else {
                    secondaryButton.setVisibility(View.GONE);
                }
                // isFefund "0" shows the refund button and any other or empty value hides it; the
                // order-type check further down sets visibility again and replaces this result.
                if (!TextUtils.isEmpty(data.getIsFefund())) {
                    if (data.getIsFefund().equals("0")) {
                        primaryButton.setVisibility(View.VISIBLE);
                    } else {
                        primaryButton.setVisibility(View.GONE);
                    }
                } else {
                    primaryButton.setVisibility(View.GONE);
                }

                // Each refund status gets its own fixed label; 22 and 30 keep "申请退款".
                if (orderStatus == 40) {
                    primaryButton.setText("退款申请中");
                } else if (orderStatus == 41) {
                    primaryButton.setText("退款已拒绝");
                } else if (orderStatus == 42) {
                    primaryButton.setText("退款待发货");
                } else if (orderStatus == 45) {
                    primaryButton.setText("退款已取消");
                } else if (orderStatus == 46) {
                    primaryButton.setText("退款成功");
                } else if (orderStatus == 43) {
                    primaryButton.setText("退款处理中");
                }

                shippingNo = data.getShippingNo();
                payChannelText.setVisibility(View.VISIBLE);
                payTimeText.setVisibility(View.VISIBLE);
                shipTimeText.setVisibility(View.VISIBLE);
                refuseTimeText.setVisibility(View.GONE);
                rejectNoteText.setVisibility(View.GONE);
                refuseReasonText.setVisibility(View.GONE);
                cancelTimeText.setVisibility(View.GONE);

                payChannelText.setText("支付方式：" + data.getPayChannel());
                payTimeText.setText("付款时间：" + data.getPayTime());
                shipTimeText.setText("发货时间：" + data.getFhTime());
                if (orderType.equals("2") || "9".equals(orderType)) {
                    primaryButton.setVisibility(View.GONE);
                } else {
                    primaryButton.setVisibility(View.VISIBLE);
                }

                if (data.getOrderAmount() <= 0) {
                    primaryButton.setVisibility(View.GONE);
                }
                // Status 30 never shows the refund button, whatever the checks above decided.
                if (orderStatus == 30) {
                    primaryButton.setVisibility(View.GONE);
                }
                // Only a refused refund (41) shows the rejection note and reason lines.
                if (orderStatus == 41) {
                    rejectNoteText.setVisibility(View.VISIBLE);
                    refuseReasonText.setVisibility(View.VISIBLE);
                    rejectNoteText.setText("拒绝说明：" + data.getException());
                    refuseReasonText.setText("拒绝理由：" + data.getRefuseReason());
                }
            } else if (orderStatus == 31 || orderStatus == 32) {
                serviceButton.setVisibility(View.GONE);
                serviceButton.setText("联系客服");
                payChannelText.setVisibility(View.VISIBLE);
                payTimeText.setVisibility(View.VISIBLE);
                shipTimeText.setVisibility(View.VISIBLE);
                refuseTimeText.setVisibility(View.VISIBLE);
                rejectNoteText.setVisibility(View.VISIBLE);
                refuseReasonText.setVisibility(View.VISIBLE);
                payChannelText.setText("支付方式：" + data.getPayChannel());
                payTimeText.setText("付款时间：" + data.getPayTime());
                shipTimeText.setText("发货时间：" + data.getFhTime());
                refuseTimeText.setText("订单拒绝时间：" + data.getExceTime());
                rejectNoteText.setText("拒绝说明：" + data.getException());
                refuseReasonText.setText("拒绝理由：" + data.getRefuseReason());
                if (orderStatus == 31) {
                    refuseTimeText.setVisibility(View.GONE);
                    rejectNoteText.setVisibility(View.GONE);
                    refuseReasonText.setVisibility(View.GONE);
                    cancelTimeText.setVisibility(View.VISIBLE);
                    payTimeText.setVisibility(View.GONE);
                    shipTimeText.setVisibility(View.GONE);
                    cancelTimeText.setText("取消时间：" + data.getCanlTime());
                } else {
                    refuseTimeText.setVisibility(View.VISIBLE);
                    rejectNoteText.setVisibility(View.VISIBLE);
                    refuseReasonText.setVisibility(View.VISIBLE);
                    cancelTimeText.setVisibility(View.GONE);
                    payTimeText.setVisibility(View.VISIBLE);
                    shipTimeText.setVisibility(View.GONE);
                    refuseTimeText.setText("拒绝时间：" + data.getExceTime());
                    rejectNoteText.setText("拒绝说明：" + data.getException());
                    refuseReasonText.setText("拒绝理由：" + data.getRefuseReason());
                }
                secondaryButton.setVisibility(View.GONE);
                primaryButton.setVisibility(View.VISIBLE);
                primaryButton.setText("删除");
            }
        }

        consigneeText.setText(data.getConsignee());
        // The phone number is shown through CommonUtils.maskPhone rather than as received.
        mobileText.setText(CommonUtils.maskPhone(data.getMobile()));
        // Address parts are joined with no separator in province, city, district, street order.
        addressText.setText(data.getProvince() + data.getCity() + data.getDistrict() + data.getAddress());
        goodsAdapter.setOrderType(data.getOrderType());
        goodsAdapter.setIsShow(data.getIsShow());
        // This replaces every earlier setOperable call: rows are operable for statuses 11 to 30
        // and for 41, 42 and 45.
        goodsAdapter.setOperable((orderStatus != 10 && orderStatus < 31) ||
                orderStatus == 45 ||
                orderStatus == 41 ||
                orderStatus == 42);
        goodsAdapter.notifyDataSetChanged();
        shippingAmountText.setText("¥" + CommonUtils.formatNumber(data.getShippingAmount()));
        goodsAmountText.setText("¥" + CommonUtils.formatNumber(data.getGoodsAmount()));

        // A positive discount gets a minus sign: a VIP amount of 5 shows "-¥" plus
        // formatNumber(5), while 0 shows "¥" plus formatNumber(0). The next two discounts follow
        // the same rule.
        if (data.getVipAmount() > 0) {
            vipDiscountText.setText("-¥" + CommonUtils.formatNumber(data.getVipAmount()));
        } else {
            vipDiscountText.setText("¥" + CommonUtils.formatNumber(data.getVipAmount()));
        }

        if (data.getSingleAmount() > 0) {
            singleDiscountText.setText("-¥" + CommonUtils.formatNumber(data.getSingleAmount()));
        } else {
            singleDiscountText.setText("¥" + CommonUtils.formatNumber(data.getSingleAmount()));
        }

        if (data.getFullAmount() > 0) {
            fullDiscountText.setText("-¥" + CommonUtils.formatNumber(data.getFullAmount()));
        } else {
            fullDiscountText.setText("¥" + CommonUtils.formatNumber(data.getFullAmount()));
        }

        orderNoText.setText("订单编号：" + data.getOrderId());
        // The copy button reads the order id back from this tag when clicked.
        copyButton.setTag(data.getOrderId());

        // Order type "6" takes its creation time from a different field than the other types.
        if (orderType.equals("6")) {
            createTimeText.setText("创建时间：" + data.getCreTime());
        } else {
            createTimeText.setText("创建时间：" + data.getCreateTime());
        }

        // Unpaid (10) and closed (31) orders show the cash amount; the rest show the paid figure
        // in the integral row.
        if (orderStatus == 10 ||
                orderStatus == 31) {
            payAmountLayout.setVisibility(View.VISIBLE);
            integralLayout.setVisibility(View.GONE);
            payAmountText.setText("¥" + data.getOrderAmount());
        } else {
            payAmountLayout.setVisibility(View.GONE);
            integralLayout.setVisibility(View.VISIBLE);
            // The listed types show the order total in currency and keep the amount breakdown; any
            // other type shows the integral count, hides the breakdown and hides the primary
            // button.
            if (data.getOrderType().equals("9") ||
                    data.getOrderType().equals("7") ||
                    data.getOrderType().equals("4") ||
                    data.getOrderType().equals("5") ||
                    data.getOrderType().equals("6") ||
                    data.getOrderType().equals("10") ||
                    data.getOrderType().equals("8")) {
                integralIcon.setVisibility(View.GONE);
                amountLayout.setVisibility(View.VISIBLE);
                integralText.setText("¥" + data.getOrderAmount());
            } else {
                integralIcon.setVisibility(View.VISIBLE);
                amountLayout.setVisibility(View.GONE);
                integralText.setText(data.getIntegral() + "");
                primaryButton.setVisibility(View.GONE);
            }
        }

        // Type "6" hides the integral row after all the choices above.
        if ("6".equals(orderType)) {
            integralLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from reloading after the screen is gone; the EventBus
        // unregister pairs with the register in onCreate.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        PayManager.finishActivity(this);
        EventBus.getDefault().unregister(this);
    }

    public void payByChannel(String payChannel) {
        // The order id and chosen channel go to ShopApiClient.confirmReceipt, and
        // OrderSuccessCallback is given the channel as well.
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("payChannel", payChannel);
        ShopApiClient.getInstance().confirmReceipt(params, this, new OrderSuccessCallback(this, payChannel));
    }

    /**
     * 显示支付方式界面
     */
    final void showPayModeDialog() {
        // With the wallet opened and an order type other than "9", the balance is requested and
        // the method returns without showing the popup on this path; otherwise the balance is set
        // to 0 and the popup opens at once.
        if (AppPrefs.isMarked("IS_OPEN_WALLET") && !"9".equals(orderType)) {
            //如果已经开通钱包则请求钱包余额
            ShopApiClient.getInstance().getMyWallet(this, new WalletCallback(this));
            return;
        } else {
            walletBalance = 0;
        }

        payModeWindow = CommonUtils.showPayModePopup(findViewById(com.android.live.R.id.layout_root), this, orderAmount, walletBalance, false, this);
        Tracker.trackClick(getString(com.android.live.R.string.OrderDetailsPage_pay));
    }

    private void confirmWalletPay() {
        // Unpaid group orders are checked with the stored user id and this order id before
        // payment; the reply goes to CollageCheckCallback.
        Map<String, Object> params = new HashMap<>();
        params.put("userid", AppPrefs.getString("userID"));
        params.put("orderid", orderId);
        ShopApiClient.getInstance().checkCollage(params, this, new CollageCheckCallback(this));
    }

    /**
     * Records the click for tracking, then sends the given order id, with RefreshOrderCallback
     * handling the reply.
     */
    public void confirmReceipt(String order) {
        Tracker.trackClick(getString(com.android.live.R.string.OrderDetailsPage_confirm_receipt));
        ShopApiClient.getInstance().confirmOrder(order, this, new RefreshOrderCallback(this));
    }

    public void deleteOrder() {
        Tracker.trackClick(getString(com.android.live.R.string.OrderDetailsPage_delete_order));
        // Sends the order id with FinishOrderCallback holding this activity.
        ShopApiClient.getInstance().getOrderJson(orderId, this, new FinishOrderCallback(this));
    }

    public void cancelOrder() {
        // The tracking event depends on orderStatus: 10 records a cancel, any other status a
        // refund request.
        if (orderStatus == 10) {
            Tracker.trackClick(getString(com.android.live.R.string.OrderDetailsPage_cancel_order));
        } else {
            Tracker.trackClick(getString(com.android.live.R.string.OrderDetailsPage_request_refund));
        }
        ShopApiClient.getInstance().cancelOrder(orderId, this, new CancelOrderCallback(this));
    }

    public void applyRefund() {
        // Refund requests start with a checkOrder call on this order; CheckOrderCallback handles
        // the reply.
        ShopApiClient.getInstance().checkOrder(orderId, this, new CheckOrderCallback(this));
    }

    /**
     * Ticks once a second; onFinish posts EventMessage(7) and reloads the order so the view
     * reflects the server state after the deadline.
     */
    class OrderCountDownTimer extends CountDownTimer {

        public OrderCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            EventBus.getDefault().post(new EventMessage(7));
            refreshOrder(OrderDetailsActivity.this);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Days are split off and dropped from the display: 90,061,000 ms gives day 1, hh 25 −
            // 24 = 1, mm 1501 − 1440 − 60 = 1, ss 1, shown as "01:01:01".
            long day = millisUntilFinished / (24 * 60 * 60 * 1000);
            int hh = (int) (millisUntilFinished / (60 * 60 * 1000) - day * 24);
            int mm = (int) ((millisUntilFinished / (60 * 1000)) - day * 24 * 60 - hh * 60);
            int ss = (int) ((millisUntilFinished / 1000) - day * 24 * 60 * 60 - hh * 60 * 60 - mm * 60);
            String sMin, sSec, sHour;
            // Each part is padded to two digits: 7 becomes "07", 0 becomes "00", 12 stays "12".
            if (mm == 0) {
                sMin = "00";
            } else if (mm < 10) {
                sMin = "0" + mm;
            } else {
                sMin = mm + "";
            }
            if (ss == 0) {
                sSec = "00";
            } else if (ss < 10) {
                sSec = "0" + ss;
            } else {
                sSec = ss + "";
            }
            if (hh == 0) {
                sHour = "00";
            } else if (hh < 10) {
                sHour = "0" + hh;
            } else {
                sHour = hh + "";
            }

            // An unpaid group order shows only minutes and seconds; a running group shows hours
            // too; other orders write the plain countdown view.
            if (orderType.equals("5")) {
                if (orderStatus == 10) {
                    statusSubText.setText("剩余：" + sMin + ":" + sSec + "分钟自动关闭");
                } else {
                    statusSubText.setText("剩余：" + sHour + ":" + sMin + ":" + sSec + "结束");
                }

            } else {
                countdownText.setText(sHour + ":" + sMin + ":" + sSec);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open pay popup and only leaves the screen when none is showing.
        if (null != payModeWindow && payModeWindow.isShowing()) {
            payModeWindow.dismissWithAnimation();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Delivered on the main thread (ThreadMode.MAIN). Status 1
     * follows a successful payment; status 6 only reloads the order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage status) {
        // Status 1 reloads the order and, when this order is the one stored under "order_id",
        // opens the group-buy or normal success screen with request code 100; status 6 only
        // reloads. Other statuses, including the 7 posted by this screen's own timer, are ignored.
        switch (status.getStatus()) {
            case 1:
                Logger.info("订单详情付款成功");
                //刷新订单
                refreshOrder(null);
                //团购订单和非团购订单的跳转区别
                if (orderId.equals(AppPrefs.getString("order_id"))) {
                    if (orderType.equals("5")) {
                        Intent intent = new Intent(this, CollagePaySuccessActivity.class);
                        startActivityForResult(intent, 100);
                    } else {
                        startActivityForResult(new Intent(this, PayCompletedActivity.class), 100);
                    }
                }
                break;
            case 6:
                refreshOrder(null);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(CloseOrderMessage status) {
        // A CloseOrderMessage closes this screen whatever its state.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With the pay popup open, back dismisses it and returns false without passing the event
        // to super; any other key or case goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (null != payModeWindow && payModeWindow.isShowing()) {
                payModeWindow.dismissWithAnimation();
                return false;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    void callServicePhone() {
        // Nothing is dialled when no service number has been set.
        if (!TextUtils.isEmpty(servicePhone)) {
            DeviceUtil.callPhone(this, servicePhone);
        }
    }

    void showCallPermissionTip() {
        // Shown when the phone-call permission cannot be obtained, asking the user to enable it in
        // settings.
        Toast.makeText(this, "无法获取打电话权限，请去设置中打开权限", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded with the request code and grant results to
        // CallPermissionHandler.
        CallPermissionHandler.handleCallPhoneResult(OrderDetailsActivity.this, requestCode, grantResults);
    }

    @Override
    public String getTrackName(Context context) {
        // The page name for tracking comes from a string resource looked up through the given
        // context.
        return context.getString(com.android.live.R.string.OrderDetailsPage);
    }

}
