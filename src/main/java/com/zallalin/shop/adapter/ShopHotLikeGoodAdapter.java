/*
 * Binds a list of goods into product cards for a vlayout delegate adapter. On each bind it looks
 * up the item by position and loads a square sized image through Glide, with a color placeholder.
 * It then toggles the hot and seckill badges, builds a price text in two sizes and a
 * struck-through old price, and hands the card to the base class's click binding. pointType is
 * fixed at construction and picks the card's accessibility description, and getItemCount reads the
 * stored list's size on each call.
 */
package com.zallalin.shop.adapter;

import android.graphics.drawable.Drawable;
import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensato.www.base.BaseDelegateAdapter;
import com.brasanix.tools.util.DensityUtils;
import com.brasanix.tools.util.ImageUrlUtils;
import com.zallalin.shop.R;
import com.zallalin.shop.bean.ShopGoodsData;

import java.util.List;

public class ShopHotLikeGoodAdapter extends BaseDelegateAdapter {


    private Context hostContext;
    List<ShopGoodsData.result> goodsList;
    /**
     * Picks the card's accessibility description: 0, 1, 2 and 3 each set a string, and any other
     * value leaves the view's description unchanged.
     */
    private int pointType;

    /**
     * The layout is fixed here; the base gets the list's size at construction time, while
     * getItemCount reads the current size.
     */
    public ShopHotLikeGoodAdapter(Context context, LayoutHelper layoutHelper, int viewTypeItem, List<ShopGoodsData.result> shopGoodsDataList, int pointType) {
        super(context, layoutHelper, R.layout.item_shop_good_layout, shopGoodsDataList.size(), viewTypeItem);
        this.hostContext = context;
        this.goodsList = shopGoodsDataList;
        this.pointType = pointType;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        View tvGoodsType = holder.getView(R.id.tv_goods_type);
        RelativeLayout roomView = holder.getView(R.id.good_item_layout);
        ImageView ivShopGoods = holder.getView(R.id.iv_shop_goods);
        TextView tvGoodsDescribe = holder.getView(R.id.tv_shop_goods_describe);
        TextView tvGoodsNowPrice = holder.getView(R.id.tv_shop_now_price);
        TextView tvGoodsOldPrice = holder.getView(R.id.tv_shop_old_price);
        // The strike-through flag is added to the existing paint flags. It runs on every bind, so
        // recycled holders keep the crossed-out old price.
        tvGoodsOldPrice.getPaint().setFlags(tvGoodsOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        TextView tvKill = holder.getView(R.id.tv_kill);
        // 不同入口使用不同的无障碍描述
        if (pointType == 1) {
            // Values 1 and 2 use the same string.
            roomView.setContentDescription(roomView.getContext().getString(R.string.SettingModulePage_commodity));
        } else if (pointType == 2) {
            roomView.setContentDescription(roomView.getContext().getString(R.string.SettingModulePage_commodity));
        } else if (pointType == 0) {
            roomView.setContentDescription(roomView.getContext().getString(R.string.GlobalSearchPage_view_product));
        } else if (pointType == 3) {
            roomView.setContentDescription(roomView.getContext().getString(R.string.ShoppingCartPage_push_product));
        }
        ShopGoodsData.result result = goodsList.get(position);

        // Requests a 175dp square image, for example 525×525 px at density 3.
        String url = ImageUrlUtils.getSizedUrl(result.getImgUrl(), DensityUtils.dp2px(hostContext, 175), DensityUtils.dp2px(hostContext, 175));
        RequestBuilder<Drawable> requestBuilder = Glide.with(hostContext).load(url);
        requestBuilder.placeholder(R.color.color_line_navbar);
        requestBuilder.error(R.color.color_line_navbar);
        requestBuilder.into(ivShopGoods);

        // The badge visibility is set on every bind, so a recycled card never keeps the previous
        // item's state; 0 means shown.
        tvGoodsType.setVisibility(result.getIsHot() == 0 ? View.VISIBLE : View.GONE);
        tvGoodsDescribe.setText(result.getGoodsName());
        if (result.getIsKill() == 0) {
            tvKill.setVisibility(View.VISIBLE);
            // The padding is set in both branches, so a recycled card never keeps the 2dp offset
            // from an earlier seckill item.
            tvGoodsNowPrice.setPadding(DensityUtils.dp2px(hostContext, 2f), 0, 0, 0);
        } else {
            tvKill.setVisibility(View.GONE);
            tvGoodsNowPrice.setPadding(DensityUtils.dp2px(hostContext, 0f), 0, 0, 0);
        }
        String price = result.getPrice();
        String money = "¥ ";
        price = money + price;
        // For price "128" the text is "¥ 128": "¥ " is drawn at 13dp, "1" at 19dp, and "28" at the
        // TextView's own size.
        Spannable sp = new SpannableString(price);
        sp.setSpan(new AbsoluteSizeSpan(13, true), 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);//第一个参数绝对大小。
        sp.setSpan(new AbsoluteSizeSpan(19, true), 2, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);//第一个参数绝对大小。
        tvGoodsNowPrice.setText(sp);
        tvGoodsOldPrice.setText(ImageUrlUtils.formatPrice(result.getLowMarketPrice()));

        // Click handling is passed to the base class with this position.
        bindItemClick(roomView, position);
    }

    @Override
    public int getItemCount() {
        // The size is read on every call, so adding items to or removing them from the stored list
        // changes the count without a new adapter.
        return goodsList.size();
    }
}
