/*
 * Pay-method picker. It inflates a layout with wechatPayLayout, alipayPayLayout and
 * balancePayLayout rows, keeps the chosen channel code in payChannel, and passes that code to an
 * OnSubmitListener when confirm is tapped. The constructor builds the views first and then wires
 * listeners, because initListeners adds the inflated content and hooks buttons found in it. A row
 * click switches payChannel and redraws the three check icons through updatePayIcons. The balance
 * row switches only when the stored balance covers the pay amount, so setBalance and setPayAmount
 * must be called before the user taps it. setBalanceMode(true) hides the content and posts an
 * automatic confirm.
 */
package com.brasanix.zimeihui.views.shop;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.live.R;
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;
import com.brasanix.tools.util.ToastUtils;
import com.zallalin.shop.views.BasePopWindow;

public class PayModePopWindow extends BasePopWindow implements View.OnClickListener {
    /**
     * Root of the inflated layout. It is the view that holds key focus for back presses, and the
     * view that setBalanceMode hides and posts to.
     */
    private View contentView;
    private OnSubmitListener payListener;

    /**
     * Package-private so PayModeClickTask can click it from a posted Runnable.
     */
    TextView submitButton;
    private RelativeLayout headerLayout;
    private ImageView backButton;

    private LinearLayout wechatPayLayout;
    private LinearLayout alipayPayLayout;
    private LinearLayout balancePayLayout;

    private ImageView wechatPayIcon;
    private ImageView alipayIcon;
    private ImageView balanceIcon;
    private TextView balanceText;
    //选择那种支付方式 默认选择微信支付
    private String payChannel = "4";
    /**
     * Shown in balanceText and compared with payAmount before the balance row can be chosen; stays
     * 0 until setBalance is called.
     */
    private double balance;
    /**
     * Defaults to 0, so without setPayAmount any balance of 0 or more passes the balance-row
     * check.
     */
    private double payAmount;

    /**
     * initViews must run before initListeners, because initListeners adds contentView and sets
     * listeners on submitButton and backButton, which are found inside it.
     */
    public PayModePopWindow(Context context) {
        super(context);
        initViews(context);
        initListeners();
    }

    private void initViews(Context context) {

        // Inflated with no parent; initListeners attaches it to the window later through
        // addContentView.
        contentView = LayoutInflater.from(context).inflate(R.layout.pay_mode_pop_window, null);

        headerLayout = contentView.findViewById(R.id.head_content);
        submitButton = contentView.findViewById(R.id.btn_confirm);
        backButton = contentView.findViewById(R.id.iv_back);

        wechatPayLayout = contentView.findViewById(R.id.wechat_pay_layout);
        alipayPayLayout = contentView.findViewById(R.id.alipay_pay_layout);
        balancePayLayout = contentView.findViewById(R.id.balance_pay_layout);
        wechatPayIcon = contentView.findViewById(R.id.iv_wechat_pay);
        alipayIcon = contentView.findViewById(R.id.iv_alipay_pay);
        balanceIcon = contentView.findViewById(R.id.iv_balance_pay);
        balanceText = contentView.findViewById(R.id.tv_balance_numb);

        wechatPayLayout.setOnClickListener(this);
        alipayPayLayout.setOnClickListener(this);
        balancePayLayout.setOnClickListener(this);

        // Draws the icons for the default channel at build time, so the wechat icon starts
        // checked; this call also sends the tracking event for that channel.
        updatePayIcons(payChannel);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setSmoothScrollbarEnabled(true);

        setOnTouchDismiss(headerLayout);

        // Both the window and its content view take focus so the back key reaches the content
        // view's PayModeKeyListener.
        setFocusable(true);
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        contentView.setOnKeyListener(new PayModeKeyListener(this));
    }

    /**
     * With true, only the balance row shows, the channel becomes the code the balance row selects,
     * and the whole content is hidden. A PayModeClickTask posted to contentView then clicks
     * confirm, so the listener gets that code without any tap. Because the click is deferred until
     * the view's queue runs, a listener set after this call but before the task runs is still
     * used. With false, the other two rows show and the channel returns to the default code.
     */
    public void setBalanceMode(boolean isbalance) {
        if (isbalance) {
            wechatPayLayout.setVisibility(View.GONE);
            alipayPayLayout.setVisibility(View.GONE);
            balancePayLayout.setVisibility(View.VISIBLE);
            payChannel = "2";
            contentView.setVisibility(View.GONE);
            contentView.post(new PayModeClickTask(this));
        } else {
            wechatPayLayout.setVisibility(View.VISIBLE);
            alipayPayLayout.setVisibility(View.VISIBLE);
            balancePayLayout.setVisibility(View.GONE);
            payChannel = "4";
        }
    }

    private void initListeners() {
        addContentView(contentView);
        submitButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    public void setPayListener(final OnSubmitListener listener) {
        this.payListener = listener;
    }

    /**
     * Dispatches by view id across confirm, back and the three payment rows.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // With no listener set, confirm does nothing, and no tracking event is sent.
                if (payListener != null) {
                    Tracker.trackClick(context.getString(R.string.FillOrderPage_submit_order));
                    payListener.onSubmit(payChannel);
                }
                break;
            case R.id.iv_back:

                dismissWithAnimation();
                break;
            case R.id.wechat_pay_layout:
                // Tapping the row that is already chosen returns early, so updatePayIcons does not
                // send a repeat tracking event.
                if (payChannel.equals("4")) {
                    break;
                }
                if (payChannel.equals("5") || payChannel.equals("2")) {
                    payChannel = "4";
                }
                updatePayIcons(payChannel);
                break;
            case R.id.alipay_pay_layout:
                if (payChannel.equals("5")) {
                    break;
                }
                if (payChannel.equals("4") || payChannel.equals("2")) {
                    payChannel = "5";
                }
                updatePayIcons(payChannel);
                break;
            case R.id.balance_pay_layout:
                // The balance row is chosen only when balance >= payAmount. For example, balance
                // 30.00 with payAmount 45.50 shows the lack-of-balance toast and keeps the current
                // channel; equal amounts pass.
                if (balance >= payAmount) {
                    if (payChannel.equals("2")) {
                        break;
                    }
                    payChannel = "2";
                    updatePayIcons(payChannel);
                } else {
                    ToastUtils.showToastIfEnabled(context.getString(R.string.lack_balance));
                }
                break;
        }
    }

    /**
     * Sets each of the three icons to the selected or unchecked drawable for the given code. The
     * "4" and "5" cases also send a click event, so every redraw to those codes is tracked. A code
     * not listed changes nothing.
     */
    private void updatePayIcons(String type) {
        switch (type) {
            case "5":
                Tracker.trackClick(context.getString(R.string.FillOrderPage_alipay));
                //支付宝选中 余额和微信未选中
                wechatPayIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_pay_nochecked));
                balanceIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_pay_nochecked));
                alipayIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.the_selected));
                break;
            case "4":
                Tracker.trackClick(context.getString(R.string.FillOrderPage_we_chat));
                //微信选中 支付宝和余额未选中
                wechatPayIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.the_selected));
                balanceIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_pay_nochecked));
                alipayIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_pay_nochecked));
                break;
            case "3":
                //余额和支付宝选中 微信未选中
                wechatPayIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_pay_nochecked));
                balanceIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.the_selected));
                alipayIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.the_selected));
                break;
            case "2":
                //余额选中  支付宝和微信未选中
                wechatPayIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_pay_nochecked));
                balanceIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.the_selected));
                alipayIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_pay_nochecked));
                break;
            case "1":
                //微信和余额选中 支付宝未选中
                wechatPayIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.the_selected));
                balanceIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.the_selected));
                alipayIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_pay_nochecked));
                break;
            default:
                break;
        }
    }

    /**
     * Stores the balance for the row check and shows it with two decimals, e.g. 12.5 becomes
     * 12.50. String.format uses the default locale here, so the decimal separator can differ by
     * device.
     */
    public void setBalance(double app_total) {
        this.balance = app_total;
        balanceText.setText(String.format("%.2f", app_total));
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    /**
     * Receives the channel code held in payChannel at the moment confirm is tapped.
     */
    public interface OnSubmitListener {
        void onSubmit(String payChannel);
    }
}
