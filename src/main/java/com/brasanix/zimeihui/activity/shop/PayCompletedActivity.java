/*
 * Shows the result page after an order is paid. The order id and pay channel come from AppPrefs,
 * not from the intent. onCreate binds the views first, then initView builds a two-column goods
 * grid and starts two requests. One request loads the paid order's info through OrderPayCallback,
 * and the other loads recommended goods through RecommendGoodsCallback. The grid adapter is built
 * around the recommendGoods list, so goods shown in the grid must be put into that same list
 * instance.
 */
package com.brasanix.zimeihui.activity.shop;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fensato.www.base.JGActivityBase;
import com.brasanix.camrea.R;
import com.brasanix.customviews.DividerItemDecorationSelf;
import com.brasanix.tools.prefs.AppPrefs;
import com.brasanix.zimeihui.adapter.shop.NewShopGoodsAdapter;
import com.brasanix.zimeihui.api.ShopApiClient;
import com.brasanix.tools.util.DensityUtils;
import com.zallalin.shop.bean.ShopGoodsData;

import java.util.ArrayList;

@Route(path = "/shop/pay/success")
public class PayCompletedActivity extends JGActivityBase {
    /**
     * Adapter for the recommendation grid; it wraps recommendGoods.
     */
    NewShopGoodsAdapter goodsAdapter;
    private String orderId;
    private String channel;
    private RecyclerView goodsRecycler;
    private TextView viewOrderButton;
    TextView orderAmountText;
    TextView payTimeText;
    TextView payChannelText;
    /**
     * This list instance is handed to the adapter in initView, so it must not be replaced.
     */
    ArrayList<ShopGoodsData.result> recommendGoods = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_pay_complete);
        // These keys must be written to AppPrefs before this page opens; if they are absent, the
        // order-info request is sent with whatever getString returns for them.
        orderId = AppPrefs.getString("order_id");
        channel = AppPrefs.getString("channel");
        setTitle("订单支付成功");
        // The right-hand text button closes the page through BackClickListener, with the label
        // text drawn in the color_333333 resource.
        setRightTextButtonWithColor(new BackClickListener(this), 4, "完成", getResources().getColor(R.color.color_333333));
        initErrorViews();
        initView();
    }

    /**
     * Binds the views by id; it must run before initView, which uses goodsRecycler and
     * viewOrderButton.
     */
    protected void initErrorViews() {
        orderAmountText = (TextView) findViewById(R.id.order_amount_text);
        payTimeText = (TextView) findViewById(R.id.pay_time_text);
        payChannelText = (TextView) findViewById(R.id.pay_channel_text);
        viewOrderButton = (TextView) findViewById(R.id.view_order_button);
        goodsRecycler = (RecyclerView) findViewById(R.id.goods_recycler);
    }

    protected void initView() {
        // The grid layout uses 2 columns, which matches the column count given to the divider
        // below.
        GridLayoutManager gridLayoutManager = new NonScrollableGridLayoutManager(this, this, 2);
        goodsRecycler.setLayoutManager(gridLayoutManager);
        // Draws 7dp gaps between the 2 grid columns, in the btn_bg_gray resource color.
        DividerItemDecorationSelf decorationSelfGrid = new DividerItemDecorationSelf(this, 2, DensityUtils.dp2px(this,7.0f), ContextCompat.getColor(this, com.android.live.R.color.btn_bg_gray));
        goodsRecycler.addItemDecoration(decorationSelfGrid);
        goodsAdapter = new NewShopGoodsAdapter(R.layout.gridview_shop_module2_2, recommendGoods);
        goodsRecycler.setAdapter(goodsAdapter);
        // Adds 10dp of left and right padding so the outer grid edges line up with the 7dp inner
        // gaps.
        goodsRecycler.setPadding(DensityUtils.dp2px(this, 10.0f), 0, DensityUtils.dp2px(this,10.0f), 0);
        viewOrderButton.setOnClickListener(new CloseOrderClickListener(this));
        // Both requests start right away and neither waits for the other, so their callbacks can
        // arrive in either order.
        loadOrderInfo();
        loadRecommendGoods();
    }


    private void loadOrderInfo() {
        ShopApiClient.getInstance().getOrderPayInfo(orderId, this, new OrderPayCallback(this));
    }

    private void loadRecommendGoods() {
        // The first argument is passed as null; what the client does with it is up to
        // ShopApiClient.
        ShopApiClient.getInstance().getShopGoods(null, new RecommendGoodsCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String getTrackName(Context context) {
        return context.getString(com.android.live.R.string.SuccessPage);
    }
}
