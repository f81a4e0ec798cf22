/*
 * Shows the detail of one refund or after-sale request for the order whose id comes in the
 * "orderId" extra. initView sets up the goods list, asks for the refund data through
 * RefundDetailsCallback, and registers on EventBus. The callback then fills the page through
 * showRefundData and goodsDetails. showRefundData sets the texts and the action button from the
 * numeric refund status. onClick then acts on the button's current label: it reopens the
 * application, confirms a cancel, or opens the return-shipping form. An EventMessage with status 7
 * scrolls to the top and loads the data again.
 */
package com.brasanix.zimeihui.activity.shop;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.live.R;
import com.fensato.www.base.JGActivityBase;
import com.fensato.www.listener.OnConfirmListener;
import com.fensato.www.eventbus.EventMessage;
import com.fensato.www.utils.activity.launch.ActivityLauncher;
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;
import com.brasanix.customviews.DividerItemDecorationSelf;
import com.brasanix.tools.log.Logger;
import com.brasanix.zimeihui.adapter.shop.RefundProductAdapter;
import com.brasanix.zimeihui.api.ShopApiClient;
import com.brasanix.zimeihui.entity.shop.RefundData;
import com.brasanix.tools.util.DensityUtils;
import com.brasanix.zimeihui.helper.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RefundDetailsActivity extends JGActivityBase implements View.OnClickListener, OnConfirmListener {

    private TextView refundStatusText;
    private TextView tipText;
    private TextView hintText;
    private LinearLayout addressLayout;
    private TextView addressText;
    private TextView consigneeText;
    private TextView phoneText;
    private TextView leaveMessageText;
    private TextView typeNameText;
    private TextView amountText;
    private TextView statusLabel;
    private TextView payChannelText;
    private RecyclerView goodsRecycler;
    private TextView reasonText;
    private TextView applyTimeText;
    RefundProductAdapter productAdapter;
    private TextView actionButton;
    /**
     * Filled and refreshed by RefundDetailsCallback; productAdapter holds this same list.
     */
    List<RefundData.ResultBean.GoodsDetailBean> goodsDetails;
    private String orderId;
    /**
     * Taken from the last loaded refund data; the cancel request and the shipping form both need
     * it.
     */
    private String refundOrderId;
    private LinearLayout expressLayout;
    private TextView expressCompanyText;
    private TextView expressNoText;
    private TextView expressDescText;
    /**
     * RefundDetailsCallback shows it when data arrives and hides it when the reply is null or
     * fails.
     */
    ScrollView scrollView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_refund_details);
        setTitle("退款/售后详情");
        setDefaultBackButton();
        orderId = getIntent().getStringExtra("orderId");
        initErrorViews();
        initView();
    }


    /**
     * Binds all views and sets this activity as the action button's listener; it must run before
     * initView and before any data arrives.
     */
    protected void initErrorViews() {
        scrollView = (ScrollView) findViewById(R.id.contentScrollView);
        refundStatusText = (TextView) findViewById(R.id.refund_status_text);
        tipText = (TextView) findViewById(R.id.tip_text);
        hintText = (TextView) findViewById(R.id.hint_text);
        addressLayout = (LinearLayout) findViewById(R.id.address_layout);
        addressText = (TextView) findViewById(R.id.address_text);
        consigneeText = (TextView) findViewById(R.id.consignee_text);
        phoneText = (TextView) findViewById(R.id.phone_text);
        leaveMessageText = (TextView) findViewById(R.id.leave_message_text);
        typeNameText = (TextView) findViewById(R.id.type_name_text);
        amountText = (TextView) findViewById(R.id.amount_text);
        statusLabel = (TextView) findViewById(R.id.status_label);
        payChannelText = (TextView) findViewById(R.id.pay_channel_text);
        goodsRecycler = (RecyclerView) findViewById(R.id.goods_recycler);
        reasonText = (TextView) findViewById(R.id.reason_text);
        applyTimeText = (TextView) findViewById(R.id.apply_time_text);
        actionButton = (TextView) findViewById(R.id.action_button);

        expressLayout = (LinearLayout) findViewById(R.id.express_layout);
        expressCompanyText = (TextView) findViewById(R.id.express_company_text);
        expressNoText = (TextView) findViewById(R.id.express_no_text);
        expressDescText = (TextView) findViewById(R.id.express_desc_text);

        actionButton.setOnClickListener(this);
    }

    /**
     * The goods list sits inside the ScrollView, so nested scrolling is turned off and the outer
     * view does the scrolling.
     */
    protected void initView() {
        goodsDetails = new ArrayList<>();
        productAdapter = new RefundProductAdapter(this, goodsDetails);
        goodsRecycler.setLayoutManager(new LinearLayoutManager(this));
        goodsRecycler.setNestedScrollingEnabled(false);
        goodsRecycler.setAdapter(productAdapter);
        goodsRecycler.setNestedScrollingEnabled(false);
        DividerItemDecorationSelf dividerItemDecorationSelf = new DividerItemDecorationSelf(getApplicationContext(), 0, DensityUtils.dp2px(this, 10.0f), 0);
        goodsRecycler.addItemDecoration(dividerItemDecorationSelf);
        loadRefundDetail();
        // The request starts before this activity registers on EventBus; registration still
        // happens within onCreate.
        EventBus.getDefault().register(this);
    }

    public void loadRefundDetail() {
        ShopApiClient.getInstance().getRefundData(orderId, this, new RefundDetailsCallback(this));
    }

    /**
     * Views shown or hidden in one branch keep that state until another branch changes them, so a
     * reload after a status change can leave earlier views showing.
     */
    void showRefundData(RefundData.ResultBean refundData) {
        refundOrderId = refundData.getRefundOrderId();
        // The status must be a numeric string; parseInt throws NumberFormatException otherwise.
        int status = Integer.parseInt(refundData.getRefundStatus());
        typeNameText.setText(refundData.getRefundTypeName());
        // Status 46 is the only branch that uses the "returned" label; every other status uses the
        // "will return" label.
        if (status == 46) {
            statusLabel.setText("已退回:");
            tipText.setText(getResources().getString(R.string.refund_success_hint));
            hintText.setVisibility(View.VISIBLE);
            hintText.setText(refundData.getRefundTime());
        } else {
            statusLabel.setText("将退回:");
            if (status == 40) {
                // A refund type of "1" picks the return-goods wording and the extra hint; other
                // types show only the applying hint.
                if (refundData.getRefundType().equals("1")) {
                    tipText.setText(Html.fromHtml("<font  color=\"#898989\">官方同意退货:请您在</font><font color=\"#ff3b7b\">7</font><font color=\"#898989\">天之内及时退货给官方</font>"));
                    hintText.setVisibility(View.VISIBLE);
                    hintText.setText(getResources().getString(R.string.refund_applying_hint2));
                } else {
                    tipText.setText(getResources().getString(R.string.refund_applying_hint));
                }
                actionButton.setVisibility(View.VISIBLE);
                // This exact label selects the cancel-confirm branch in onClick.
                actionButton.setText("取消申请");
            } else if (status == 41) {
                hintText.setVisibility(View.GONE);
                tipText.setText("拒绝理由:" + refundData.getRefuseReason());
                // The reapply button shows only when the isFefund flag is "1"; otherwise the
                // button keeps its earlier visibility.
                if ("1".equals(refundData.getIsFefund())) {
                    actionButton.setVisibility(View.VISIBLE);
                    actionButton.setText("重新申请");
                }
            } else if (status == 42) {
                // With refund type "1", status 42 shows the return address block and the button
                // that opens the shipping form; other types show the success hint instead.
                if (refundData.getRefundType().equals("1")) {
                    hintText.setVisibility(View.VISIBLE);
                    tipText.setText("请您在" + refundData.getRemainingTime() + "之内及时退货给官方");
                    hintText.setText(getResources().getString(R.string.refund_applysuccess_hint));
                    addressLayout.setVisibility(View.VISIBLE);
                    addressText.setText("退货地址:" + refundData.getAddress());
                    consigneeText.setText("收件人:" + refundData.getConsignee());
                    phoneText.setText("联系电话:" + refundData.getPhone());
                    leaveMessageText.setText("官方留言:" + refundData.getLeaveMessage());
                    actionButton.setVisibility(View.VISIBLE);
                    actionButton.setText("填写退货信息");
                } else {
                    hintText.setVisibility(View.GONE);
                    tipText.setText(getResources().getString(R.string.refund_success_hint));
                }
            } else if (status == 43) {
                // Shows the courier and tracking number that were entered; the message line hides
                // when the shipping description is empty.
                expressLayout.setVisibility(View.VISIBLE);
                expressCompanyText.setText("快递公司:" + refundData.getShippingName());
                expressNoText.setText("快递单号:" + refundData.getShippingNo());
                if (refundData.getShippingDesc().isEmpty()) {
                    expressDescText.setVisibility(View.GONE);
                } else {
                    expressDescText.setVisibility(View.VISIBLE);
                    expressDescText.setText("退货留言:" + refundData.getShippingDesc());
                }
                tipText.setText(getResources().getString(R.string.refund_applyexpress));
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(getResources().getString(R.string.refund_applyexpress_hint2));
                addressLayout.setVisibility(View.GONE);
                actionButton.setVisibility(View.GONE);
            } else if (status == 45) {
                tipText.setText("您已取消申请");
                if ("1".equals(refundData.getIsFefund())) {
                    actionButton.setVisibility(View.VISIBLE);
                    actionButton.setText("重新申请");
                }
            } else {
                tipText.setText("");
                tipText.setVisibility(View.GONE);
            }
        }
        // For example, a pay channel "X" and an amount 12.5 give "X：¥12.5".
        payChannelText.setText(refundData.getPayChannel() + "：¥" + refundData.getRealityRefundAmount());
        refundStatusText.setText("" + refundData.getRefundStatusName());
        amountText.setText("¥" + refundData.getRealityRefundAmount());
        reasonText.setText(refundData.getApplyReasonName());
        applyTimeText.setText(refundData.getApplyTime());
    }

    /**
     * Chooses the action by comparing the button text with the labels set in showRefundData, so
     * those labels and these literals must stay identical.
     */
    @Override
    public void onClick(View v) {
        if (actionButton.getText().equals("重新申请")) {
            // Opens ApplyRefundActivity with the same orderId so the user can apply again.
            ActivityLauncher.launchActivityWithExtras(RefundDetailsActivity.this, ApplyRefundActivity.class, false, true, "orderId", orderId);
        } else if (actionButton.getText().equals("取消申请")) {
            CommonUtils.showConfirmDialog(RefundDetailsActivity.this, "确认取消申请吗?", RefundDetailsActivity.this);
        } else if (actionButton.getText().equals("填写退货信息")) {
            ActivityLauncher.launchActivityWithExtras(this, RefundExpressActivity.class, false, true, "refundOrderId", refundOrderId, "orderId", orderId);
        }
    }

    /**
     * Called by the confirm dialog from the cancel branch; it sends both ids, so refund data must
     * have loaded first.
     */
    @Override
    public void onConfirm() {
        Tracker.trackClick(getString(R.string.RefundPage_cancel));
        ShopApiClient.getInstance().getReturnStatus(orderId, refundOrderId, this, new CancelRefundCallback(this));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus, which initView registered with.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so it is free to touch the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage msg) {
        Logger.info("退款详情通知 ===========" + msg.getStatus());
        // Status 7 is the value CancelRefundCallback posts; on it, the page scrolls to the top and
        // reloads the data.
        if (msg.getStatus() == 7) {
            scrollView.scrollTo(0, 0);
            loadRefundDetail();
        }
    }

    @Override
    public String getTrackName(Context context) {
        return context.getString(R.string.RequestRefundPage);
    }

}
