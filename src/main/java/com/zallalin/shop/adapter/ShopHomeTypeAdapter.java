/*
 * Fills one grid section of a multi-section layout with shop category cells. The base adapter gets
 * the item_shop_single_type layout and the list size at construction, while getItemCount reads the
 * current list size. Each bound cell shows the category icon and name, stores its parmsType as the
 * view tag and gets a click listener built from this adapter and the position.
 */
package com.zallalin.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensato.www.base.BaseDelegateAdapter;
import com.zallalin.shop.R;
import com.zallalin.shop.bean.GoodTypeData;

import java.util.List;

/**
 * 商城类型
 */

public class ShopHomeTypeAdapter extends BaseDelegateAdapter {
    Context context12;
    List<GoodTypeData.ResultBean.GoodsCategoryBean> goodsCategories;

    public ShopHomeTypeAdapter(GridLayoutHelper gridLayoutHelpe, Context context, int viewTypeItem, List<GoodTypeData.ResultBean.GoodsCategoryBean> goodsCategory) {
        // goodsCategory must not be null, as its size is read here.
        super(context, gridLayoutHelpe, R.layout.item_shop_single_type, goodsCategory.size(), viewTypeItem);
        context12 = context;
        goodsCategories = goodsCategory;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        ImageView ivShopType = holder.getView(R.id.item_iv_type);
        TextView tvShopType = holder.getView(R.id.item_tv_type);
        View itemView = holder.getView(R.id.layout);
        // Cancels any load still pending for this recycled ImageView, so an older image cannot
        // arrive after the new one.
        Glide.with(ivShopType).clear(ivShopType);
        // URLs ending in .gif load as animated GIFs with the source data cached on disk; all
        // others, including empty URLs, go through the normal load.
        if (!TextUtils.isEmpty(goodsCategories.get(position).getIconImgUrl()) && goodsCategories.get(position).getIconImgUrl().endsWith(".gif")) {
            RequestBuilder<GifDrawable> requestBuilder = Glide.with(context12).asGif().load(goodsCategories.get(position).getIconImgUrl());
            requestBuilder.diskCacheStrategy(DiskCacheStrategy.DATA);
            requestBuilder.into(ivShopType);

        } else {
            Glide.with(context12).load(goodsCategories.get(position).getIconImgUrl()).into(ivShopType);
        }
        tvShopType.setTextColor(context12.getResources().getColor(R.color.color_333333));
        tvShopType.setText(goodsCategories.get(position).getName());
        itemView.setTag(goodsCategories.get(position).getParmsType());
        bindClick(itemView,position);
    }

    /**
     *   分类点击事件
     */
    private void bindClick(View itemView, int pos) {
        // A new listener replaces the previous one on each bind, keeping the position current.
        itemView.setOnClickListener(new HomeTypeClickListener(this,pos));
    }

    @Override
    public int getItemCount() {
        return goodsCategories.size();
    }
}
