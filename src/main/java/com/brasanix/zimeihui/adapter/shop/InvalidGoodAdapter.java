/*
 * Shows cart items that can no longer be bought, one recycler_invalid_cart_item row each. Each row
 * has an image, name, specification, price and a stock icon that tells removed goods from sold-out
 * ones. The base adapter builds an InvalidGoodViewHolder for each row, which finds its views once
 * for convert to fill.
 */
package com.brasanix.zimeihui.adapter.shop;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.live.R;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasanix.zimeihui.entity.shop.CartListData;
import com.brasanix.zimeihui.helper.CommonUtils;

import java.util.List;

/**
 * 失效商品
 */


public class InvalidGoodAdapter extends BaseQuickAdapter<CartListData.ResultBean.CartResultBean, InvalidGoodAdapter.InvalidGoodViewHolder> {

    public InvalidGoodAdapter(@Nullable List<CartListData.ResultBean.CartResultBean> data) {
        super(R.layout.recycler_invalid_cart_item, data);
    }

    @Override
    protected void convert(InvalidGoodViewHolder helper, CartListData.ResultBean.CartResultBean item) {
        // Requests a 120 by 120 version of the image through CommonUtils.resizeImageUrl. The image
        // is then center-cropped, its fetched data is cached on disk, and it cross-fades in.
        String url = CommonUtils.resizeImageUrl(item.getImgUrl(), 120, 120);
        RequestBuilder<Drawable> requestBuilder = Glide.with(mContext).load(url);
        requestBuilder.centerCrop();
        requestBuilder.error(R.color.color_linedeep_color);
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.DATA);

        requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
        requestBuilder.into(helper.image);
        // When both checks match, the sold-out icon wins because it is set second. When neither
        // matches, this bind leaves the icon unchanged.
        if (item.getNum() <= 0) {
            helper.stockIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.product_removed));
        }
        if (item.getIsOut() == 1) {
            helper.stockIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.product_out));
        }
        helper.nameText.setText(item.getGoodsName());
        helper.specText.setText(item.getSpecifications());
        // The price is shown as returned, with a ¥ prefix and no formatPrice step.
        helper.priceText.setText("¥" + item.getPrice());
    }

    class InvalidGoodViewHolder extends BaseViewHolder {
        ImageView image;
        ImageView stockIcon;
        TextView nameText;
        TextView specText;
        TextView priceText;

        public InvalidGoodViewHolder(View view) {
            super(view);
            image = getView(R.id.cart_image);
            stockIcon = getView(R.id.stock_icon);
            nameText = getView(R.id.cart_name);
            specText = getView(R.id.specification);
            priceText = getView(R.id.cart_price);
        }
    }
}
