/*
 * Binds shop goods to rows of a layout the caller chooses, switching the price area between a
 * visitor view and a member view. Visitors see the sale price in red next to the struck-through
 * market price. Members see the price with a trailing slash followed by their commission, plus a
 * selection icon when source is "main". Each branch sets every view's visibility explicitly, so
 * reused rows do not keep another item's state. Each row's click goes to a GoodsClickListener
 * built with this adapter and the row's item.
 */
package com.brasanix.zimeihui.adapter.shop;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.live.R;
import com.bumptech.glide.RequestBuilder;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalin.shop.bean.ShopGoodsData;
import com.brasanix.tools.util.DensityUtils;
import com.brasanix.zimeihui.helper.CommonUtils;

import java.util.List;

public class NewShopGoodsAdapter extends BaseQuickAdapter<ShopGoodsData.result, NewShopGoodsAdapter.ViewHolder> {
    /**
     * Checked against "main" during binding; while it is null or empty, the selection icon stays
     * hidden.
     */
    private String source;

    public NewShopGoodsAdapter(int layoutResId, @Nullable List<ShopGoodsData.result> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ViewHolder holder, final ShopGoodsData.result result) {
        // The same 175dp, converted to pixels, sizes both the requested URL and the decoded image,
        // so the image is fetched and held at one size.
        RequestBuilder<Drawable> requestBuilder = Glide.with(mContext).load(CommonUtils.resizeImageUrl(result.getImgUrl(), DensityUtils.dpToPx(mContext, 175.0F), DensityUtils.dpToPx(mContext, 175.0F)));
        requestBuilder.override(DensityUtils.dpToPx(mContext, 175.0F), DensityUtils.dpToPx(mContext, 175.0F));
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.DATA);
        requestBuilder.placeholder(R.color.color_line_navbar);
        requestBuilder.error(R.color.color_line_navbar);
        requestBuilder.into(holder.image);

        //热门图标
        if (result.getIsHot() == 0) {
            holder.hotIcon.setVisibility(View.VISIBLE);
        } else {
            holder.hotIcon.setVisibility(View.GONE);
        }

        holder.nameText.setText(result.getGoodsName());

        if (CommonUtils.isVisitor(mContext)) {
            holder.checkIcon.setVisibility(View.GONE);
            // 非会员不用显示返利
            if (result.getIsKill() == 0) {//0秒杀
                // An isKill value of 0 marks a flash-sale item: its tag appears and the price sits
                // 2dp from it. Without the tag the padding is 8dp.
                holder.killIcon.setVisibility(View.VISIBLE);
                holder.priceText.setText("¥" + result.getPrice());
                holder.priceText.setPadding(DensityUtils.dpToPx(mContext, 2.0F), 0, 0, 0);
            } else {
                holder.killIcon.setVisibility(View.GONE);
                holder.priceText.setText("¥" + result.getPrice());
                holder.priceText.setPadding(DensityUtils.dpToPx(mContext, 8.0F), 0, 0, 0);
            }
            holder.priceText.setTextColor(mContext.getResources().getColor(R.color.color_F55A5A));
            holder.marketPriceText.setText("¥" + CommonUtils.formatPrice(result.getLowMarketPrice()));
            holder.commissionText.setVisibility(View.GONE);
            holder.marketPriceText.setVisibility(View.VISIBLE);

        } else {
            // TextUtils.isEmpty catches a null source before equals is called on it.
            if(!TextUtils.isEmpty(source) && source.equals("main")){
                holder.checkIcon.setVisibility(View.VISIBLE);
            }else{
                holder.checkIcon.setVisibility(View.GONE);
            }
            if (result.getIsKill() == 0) {//0秒杀
                holder.killIcon.setVisibility(View.VISIBLE);
                holder.priceText.setPadding(DensityUtils.dpToPx(mContext, 2.0F), 0, 0, 0);
            } else {
                holder.killIcon.setVisibility(View.GONE);
                holder.priceText.setPadding(DensityUtils.dpToPx(mContext, 8.0F), 0, 0, 0);
            }
            holder.commissionText.setText("赚¥" + CommonUtils.formatPrice(result.getMinCommission()));
            // For members the price reads like ¥99/, followed by the commission as 赚¥ plus the
            // formatted minimum commission.
            holder.priceText.setText("¥" + result.getPrice() + "/");
            holder.commissionText.setVisibility(View.VISIBLE);
            holder.marketPriceText.setVisibility(View.GONE);
            holder.priceText.setTextColor(mContext.getResources().getColor(com.brasanix.camrea.R.color.color_333333));
        }
        // A new listener on each bind keeps the click tied to the item the row shows now.
        holder.itemView.setOnClickListener(new GoodsClickListener(NewShopGoodsAdapter.this,result));
    }

    public class ViewHolder extends BaseViewHolder {

        ImageView hotIcon;
        ImageView checkIcon;
        ImageView image;
        TextView killIcon;
        TextView nameText;
        TextView priceText;
        TextView commissionText;
        TextView marketPriceText;

        /**
         * Finds the row's views once. The market price is struck through only when the layout has
         * a name view, and taps on the select icon go to the base adapter's child-click listener.
         */
        public ViewHolder(View view) {
            super(view);
            hotIcon = itemView.findViewById(R.id.tag_hot);
            image = itemView.findViewById(R.id.goods_image);
            nameText = itemView.findViewById(R.id.goods_name);
            priceText = itemView.findViewById(R.id.goods_price);
            marketPriceText = itemView.findViewById(R.id.market_price);
            if (nameText != null) {
                marketPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
            killIcon = getView(R.id.tv_kill);
            checkIcon = getView(R.id.select);
            commissionText = getView(R.id.commission);
            addOnClickListener(R.id.select);
        }
    }
}
