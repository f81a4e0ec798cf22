/*
 * Binds one order-confirmation row per goods group. Each group's pack list is expanded into
 * inflated product sub-rows inside a container, and a shipping line is shown only when the
 * shipping amount is positive. BaseQuickAdapter calls convert for each GoodsListBean in the list
 * given to the constructor, with item_create_order as the row layout.
 */
package com.brasanix.shop.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasanix.shop.R;
import com.brasanix.shop.bean.CreateOrderData;

import java.util.List;

public class CreateOrderAdapter extends BaseQuickAdapter<CreateOrderData.ResultBean.GoodsListBean, BaseViewHolder> {
    public CreateOrderAdapter(List<CreateOrderData.ResultBean.GoodsListBean> data) {
        super(R.layout.item_create_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CreateOrderData.ResultBean.GoodsListBean item) {
        LinearLayout ll_order_context = helper.getView(R.id.order_context);
        LinearLayout ll_order_ship = helper.getView(R.id.order_ship_layout);
        TextView tv_ship_num = helper.getView(R.id.tv_ship_num);
        // The holder is reused across groups, so earlier product sub-rows are cleared first;
        // without this, a recycled row would show the previous group's goods followed by the new
        // ones.
        ll_order_context.removeAllViews();
        //设置商品
        for (int i = 0; i < item.getPackList().size(); i++) {
            CreateOrderData.ResultBean.GoodsListBean.PackListBean packListBean = item.getPackList().get(i);
            // Each pack entry gets a freshly inflated item_create_order_good view, so a group with
            // three packs produces three sub-rows, and an empty pack list leaves the container
            // empty.
            View view = View.inflate(this.mContext, R.layout.item_create_order_good, null);
            ll_order_context.addView(view);
            ImageView iv = (ImageView) view.findViewById(R.id.iv_order_goods);
            TextView tv_order_goods_describe = (TextView) view.findViewById(R.id.tv_order_goods_describe);
            TextView tv_order_goods_price = (TextView) view.findViewById(R.id.tv_order_goods_price);
            TextView tv_order_goods_num = (TextView) view.findViewById(R.id.tv_order_goods_num);
            TextView tv_standard = (TextView) view.findViewById(R.id.tv_goods_standard);
            TextView tv_coupon = (TextView) view.findViewById(R.id.tv_isConpons);

            RequestBuilder request = Glide.with(mContext).load(packListBean.getImgUrl());
            request.placeholder(R.color.color_line_navbar);
            request.error(R.color.color_line_navbar);
            request.into(iv);
            // Quantity and price are plain prefixes, so a count of 2 at price 59.9 reads "x2" and
            // "¥59.9".
            tv_order_goods_num.setText("x" + packListBean.getNum());
            tv_order_goods_price.setText("¥" + packListBean.getSellingPrice());
            tv_order_goods_describe.setText(packListBean.getGoodsName());
            tv_standard.setText(packListBean.getSpecifications());
            // Only a flag of exactly 1 shows the coupon marker; 0 or any other value hides it.
            if (packListBean.getIsCoupons() == 1) {//是否可使用优惠券
                tv_coupon.setVisibility(View.VISIBLE);
            } else {
                tv_coupon.setVisibility(View.GONE);
            }

        }

        // The emptiness check keeps parseDouble from receiving null or "", which would throw.
        // "8.00" parses to 8.0 and shows "8.00元", while "0" or "0.00" hides the line. Text that is
        // not a number would still throw NumberFormatException.
        if (!TextUtils.isEmpty(item.getPackShippingAmount()) && Double.parseDouble(item.getPackShippingAmount()) > 0) {
            ll_order_ship.setVisibility(View.VISIBLE);
            tv_ship_num.setText(item.getPackShippingAmount() + "元");
        } else {
            ll_order_ship.setVisibility(View.GONE);
        }
    }

}
