/*
 * Shows logistics for one package. onCreate binds views in initErrorViews and then runs initView,
 * which creates the track list over shippingInfos and requests logistics with the order_id and
 * pack_id extras. LogisticsCallback handles the response, and showOrderInfo, reached through
 * callShowOrderInfo, fills the header card.
 */
package com.brasanix.zimeihui.activity.shop;

import android.graphics.drawable.Drawable;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.live.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.fensato.www.base.JGActivityBase;
import com.brasanix.zimeihui.adapter.shop.ExpressDetailsAdapter;
import com.brasanix.zimeihui.api.ShopApiClient;
import com.brasanix.zimeihui.entity.shop.LogisticsData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExpressDetailsActivity extends JGActivityBase {

    private LinearLayout infoLayout;
    private TextView statusText;
    private TextView shippingNoText;
    private TextView addressText;
    private ImageView productImage;
    RecyclerView trackRecycler;
    /**
     * List shared with expressAdapter and filled in place; showOrderInfo uses entry 0's context as
     * the status line.
     */
    List<LogisticsData.ResultBean.ShippingInfoBean> shippingInfos;
    ExpressDetailsAdapter expressAdapter;

    /**
     * Static bridge that lets package classes call the private showOrderInfo.
     */
    static void callShowOrderInfo(ExpressDetailsActivity activity, LogisticsData.ResultBean.OrderInfoBean orderInfo) {
        activity.showOrderInfo(orderInfo);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_express_details);
        setTitle("");
        setDefaultBackButton();
        // Views must be bound first because setupTrackList attaches the adapter to trackRecycler.
        initErrorViews();
        initView();
    }

    protected void initErrorViews() {
        infoLayout = findViewById(R.id.info_layout);
        productImage = findViewById(R.id.product_image);
        statusText = findViewById(R.id.status_text);
        shippingNoText = findViewById(R.id.shipping_no_text);
        addressText = findViewById(R.id.address_text);
        trackRecycler = findViewById(R.id.track_recycler);
    }

    protected void initView() {
        setupTrackList();
        Intent intent = getIntent();
        loadExpressDetails(intent.getStringExtra("order_id"), intent.getStringExtra("pack_id"));
    }

    private void setupTrackList() {
        shippingInfos = new ArrayList<>();
        expressAdapter = new ExpressDetailsAdapter(this, shippingInfos);
        trackRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off so the track list scrolls with its parent rather than on its
        // own.
        trackRecycler.setNestedScrollingEnabled(false);
        trackRecycler.setAdapter(expressAdapter);
    }

    private void loadExpressDetails(String orderId, String packId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("packId", packId);
        ShopApiClient.getInstance().getLogistics(map, null, new LogisticsCallback(this));
    }

    private void showOrderInfo(LogisticsData.ResultBean.OrderInfoBean order_info) {
        // The info card stays hidden until order data arrives.
        infoLayout.setVisibility(View.VISIBLE);
        // The shipping line, formatted "name:number", is set only when a carrier name is present;
        // otherwise the layout's text stays.
        if (!TextUtils.isEmpty(order_info.getShippingName())) {
            shippingNoText.setText(order_info.getShippingName() + ":" + order_info.getShippingNo());
        }
        // Address parts are joined with no separators, e.g. province "A", city "B", district "C",
        // address "D" gives "ABCD".
        addressText.setText(order_info.getProvince() + order_info.getCity() + order_info.getDistrict() + order_info.getAddress());
        // With no tracking entries yet, the status text is left unchanged.
        if (!shippingInfos.isEmpty()) {
            statusText.setText(shippingInfos.get(0).getContext());
        }
        // The product image loads without animation and shows the loading color both as a
        // placeholder and on error.
        RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(order_info.getProductImg());
        requestBuilder.dontAnimate();
        requestBuilder.error(R.color.colorloading);
        requestBuilder.placeholder(R.color.colorloading);
        requestBuilder.into(productImage);
    }
}
