/*
 * Binds hot-sale goods cards. On each bind it reads the item by position and sets a price unit and
 * seckill badge from isKill. It loads a full-width, 250dp-high, center-cropped image and fills in
 * the name, selling points, buyer count and minimum price. Both the card and its buy button are
 * wired to the base click binding. The buy button shows an image from buyActionUrl once one is
 * set, and the buy-now text otherwise.
 */
package com.zallalin.shop.adapter;

import android.graphics.drawable.Drawable;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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

public class ShopHotSaleAdapter extends BaseDelegateAdapter {
    private Context hostContext;
    List<ShopGoodsData.result> goodsList;
    /**
     * Null until setBuyActionUrl is called; an empty string counts as unset.
     */
    private String buyActionUrl;

    public ShopHotSaleAdapter(Context context, LayoutHelper layoutHelper, int viewTypeItem, int layout, List<ShopGoodsData.result> shopGoodsDataList) {
        // The base receives a fixed count of 10, while getItemCount returns the list's size.
        super(context, layoutHelper, layout, 10, viewTypeItem);
        this.hostContext = context;
        this.goodsList = shopGoodsDataList;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        ShopGoodsData.result result = goodsList.get(position);

        ImageView imView = holder.getView(R.id.im_view);
        TextView name = holder.getView(R.id.name);
        TextView goodType = holder.getView(R.id.good_type);
        TextView price = holder.getView(R.id.price);
        TextView tv_unit = holder.getView(R.id.tv_unit);
        TextView tvBuyNum = holder.getView(R.id.tv_buy_num);
        View secondsKill = holder.getView(R.id.seconds_kill);
        TextView buy = holder.getView(R.id.tv_buy);
        // isKill 0 gives "秒¥" and a visible seckill badge; any other value gives "¥" and hides the
        // badge.
        String priceUnit = result.getIsKill() == 0 ? "秒¥" : "¥";
        tv_unit.setText(priceUnit);
        secondsKill.setVisibility(result.getIsKill() == 0 ? View.VISIBLE : View.GONE);
        String showimg1 = result.getShowImg();
        int showWidth = ImageUrlUtils.getScreenWidth(hostContext);
        int showHeight = DensityUtils.dp2px(hostContext, 250f);
        String url = ImageUrlUtils.getSizedUrl(showimg1, showWidth, showHeight);
        RequestBuilder<Drawable> requestBuilder = Glide.with(hostContext).load(url);
        requestBuilder.centerCrop();
        requestBuilder.placeholder(R.color.color_line_navbar);
        requestBuilder.error(R.color.color_line_navbar);
        requestBuilder.into(imView);
        name.setText(result.getGoodsName());//商品名称
        goodType.setText(result.getSellingPointsDesc());
        // A sold count of 25 shows as "25人购买".
        tvBuyNum.setText(result.getSoldOutInventory() + "人购买");
        price.setText(ImageUrlUtils.formatPrice(result.getMinPrice()));
        // The card and the buy button are bound with the same position.
        bindItemClick(holder.getView(R.id.good_hot_layout), position);
        bindItemClick(buy, position);
        if (!TextUtils.isEmpty(buyActionUrl)) {
            loadImage(buy, buyActionUrl);
            // The text is cleared so only the loaded image shows.
            buy.setText("");
        } else {
            buy.setText(R.string.buy_now);
        }
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    /**
     * Affects only binds made after the call; this method triggers no rebind.
     */
    public void setBuyActionUrl(String imgUrl) {
        this.buyActionUrl = imgUrl;
    }
}
