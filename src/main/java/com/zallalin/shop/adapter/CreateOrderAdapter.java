/*
 * Binds each package of an order being created to an item_create_order row. For every package,
 * convert rebuilds the order_context container with one item_create_order_good row per goods
 * entry. Each row gets its image, name, specifications, price, quantity and coupon label. The
 * package's shipping fee is shown only when it is a positive amount.
 */
package com.zallalin.shop.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalin.shop.R;
import com.zallalin.shop.bean.CreateOrderData;

import java.util.List;

/**
 * 创建订单Adapter
 */

public class CreateOrderAdapter extends
        BaseQuickAdapter<CreateOrderData.ResultBean.GoodsListBean, BaseViewHolder> {

    public CreateOrderAdapter(List<CreateOrderData.ResultBean.GoodsListBean> data) {
        super(R.layout.item_create_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CreateOrderData.ResultBean.GoodsListBean item) {

        LinearLayout orderContent = helper.getView(R.id.order_context);
        LinearLayout order_ship_layout = helper.getView(R.id.order_ship_layout);

        TextView tvOrderShip = helper.getView(R.id.tv_ship_num);
        // Rows are recycled between packages, so the old goods views are removed before the new
        // ones are added.
        orderContent.removeAllViews();

        for (int i = 0; i < item.getPackList().size(); i++) {
            CreateOrderData.ResultBean.GoodsListBean.PackListBean goods = item.getPackList().get(i);
            View convertView = View.inflate(mContext, R.layout.item_create_order_good, null);
            orderContent.addView(convertView);
            ImageView ivOrderGoods = convertView.findViewById(R.id.iv_order_goods);
            TextView tvGoodsDescribe = convertView.findViewById(R.id.tv_order_goods_describe);
            TextView tvGoodsPrice = convertView.findViewById(R.id.tv_order_goods_price);
            TextView tvGoodsNum = convertView.findViewById(R.id.tv_order_goods_num);
            TextView tvGoodsStandard = convertView.findViewById(R.id.tv_goods_standard);
            TextView tvCounpos = convertView.findViewById(R.id.tv_isConpons);
            // A placeholder colour shows while the image loads, and the same colour replaces a
            // failed load.
            RequestBuilder<Drawable> requestBuilder = Glide.with(mContext).load(goods.getImgUrl());
            requestBuilder.placeholder(R.color.color_line_navbar);
            requestBuilder.error(R.color.color_line_navbar);
            requestBuilder.into(ivOrderGoods);

            tvGoodsNum.setText("x" + goods.getNum());
            tvGoodsPrice.setText("¥" + goods.getSellingPrice());
            tvGoodsDescribe.setText(goods.getGoodsName());
            tvGoodsStandard.setText(goods.getSpecifications());
            // Only isCoupons equal to 1 shows the coupon label; every other value hides it.
            if (goods.getIsCoupons() == 1) {
                tvCounpos.setVisibility(View.VISIBLE);
            } else {
                tvCounpos.setVisibility(View.GONE);
            }
        }

        // Example: "0" or "0.00" hides the fee row, while "8" shows it as the amount with a
        // currency suffix. Only emptiness is checked before parsing, so the text is expected to be
        // numeric.
        if (!TextUtils.isEmpty(item.getPackShippingAmount()) && Double.parseDouble(item.getPackShippingAmount()) > 0) {
            order_ship_layout.setVisibility(View.VISIBLE);
            tvOrderShip.setText(item.getPackShippingAmount() + "元");
        } else {
            order_ship_layout.setVisibility(View.GONE);
        }

    }

}
