/*
 * Binds each cart item to recycler_cart_item. It shows the image through Glide with a placeholder
 * color, plus the name, specifications, price, quantity and checked icon. It registers the check,
 * minus, plus and delete views so their clicks reach the page's item child listener. The delete
 * guide shows only on position 0, and only while setShowDeleteGuide(true) is in effect.
 */
package com.brasanix.zimeihui.adapter.shop;

import android.support.annotation.Nullable;
import android.view.View;

import com.android.live.R;
import com.brasanix.zimeihui.entity.shop.CartListData;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 购物车里的商品：勾选、加减数量、删除（由页面处理这些按钮）；删除引导显示在第一件商品上。
 */
public class CartGoodsAdapter extends BaseQuickAdapter<CartListData.ResultBean.CartResultBean, BaseViewHolder> {
    /**
     * False by default, so no guide shows until it is set. Changing it needs notifyDataSetChanged
     * before the rows redraw.
     */
    private boolean showDeleteGuide;

    public CartGoodsAdapter(@Nullable List<CartListData.ResultBean.CartResultBean> data) {
        super(R.layout.recycler_cart_item, data);
    }

    public void setShowDeleteGuide(boolean show) {
        showDeleteGuide = show;
    }

    @Override
    protected void convert(BaseViewHolder helper, CartListData.ResultBean.CartResultBean item) {
        Glide.with(mContext).load(item.getImgUrl()).placeholder(R.color.color_line_navbar).into((android.widget.ImageView) helper.getView(R.id.cart_image));
        helper.setText(R.id.cart_name, item.getGoodsName());
        helper.setText(R.id.specification, item.getSpecifications());
        helper.setText(R.id.cart_price, "¥" + item.getPrice());
        helper.setText(R.id.cart_num, String.valueOf(item.getNum()));
        // Only an isCheck of 1 counts as checked; any other value draws the empty box.
        helper.setImageResource(R.id.cart_check, item.getIsCheck() == 1 ? R.drawable.ic_order_select : R.drawable.icon_pay_nochecked);
        // Uses the position of the holder being bound. With the guide on, the top row shows it and
        // row 1 hides it, and a recycled view is set back to GONE.
        helper.getView(R.id.delete_guide).setVisibility(showDeleteGuide && helper.getAdapterPosition() == 0 ? View.VISIBLE : View.GONE);
        helper.addOnClickListener(R.id.cart_check);
        helper.addOnClickListener(R.id.cart_minus);
        helper.addOnClickListener(R.id.cart_plus);
        helper.addOnClickListener(R.id.cart_delete);
    }
}
