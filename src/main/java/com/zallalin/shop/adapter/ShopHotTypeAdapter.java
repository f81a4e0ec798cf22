/*
 * Binds category tiles sized for two per row. On each bind it sizes the image view from the screen
 * width and clears any earlier Glide request on that view. It loads the icon either as a GIF or as
 * a sized static image and sets the name. Last, it tags the item view with the category's
 * parmsType before passing the view to the base click binding.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensato.www.base.BaseDelegateAdapter;
import com.brasanix.tools.util.DensityUtils;
import com.brasanix.tools.util.ImageUrlUtils;
import com.zallalin.shop.R;
import com.zallalin.shop.bean.GoodTypeData;

import java.util.List;

/**
 * 商品分类栏目
 */
public class ShopHotTypeAdapter extends BaseDelegateAdapter {
    private Context hostContext;
    /**
     * getItemCount reads this list's current size.
     */
    List<GoodTypeData.ResultBean.GoodsCategoryBean> categoryList;

    /**
     * Passes the context, layout helper, layout and view type to the base, with the list's size as
     * the count.
     */
    public ShopHotTypeAdapter(Context context, LayoutHelper layoutHelper, int viewTypeItem, int layout, List<GoodTypeData.ResultBean.GoodsCategoryBean> categories) {
        super(context, layoutHelper, layout, categories.size(), viewTypeItem);
        this.hostContext = context;
        this.categoryList = categories;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ImageView ivShopType = holder.getView(R.id.iv_type);
        TextView tvType = holder.getView(R.id.tv_type);

        sizeItemView(ivShopType);
        // Clearing first stops a load started for this recycled view's previous item from landing
        // on the new one.
        Glide.with(ivShopType).clear(ivShopType);

        // Only URLs ending in lowercase ".gif" take this branch, and they load unresized; null or
        // empty URLs fall to the static branch.
        if (!TextUtils.isEmpty(categoryList.get(position).getIconImgUrl()) && categoryList.get(position).getIconImgUrl().endsWith(".gif")) {
            RequestBuilder<GifDrawable> gifRequestBuilder = Glide.with(hostContext).asGif().load(categoryList.get(position).getIconImgUrl());
            gifRequestBuilder.diskCacheStrategy(DiskCacheStrategy.RESOURCE);//缓存修改后的图片
            gifRequestBuilder.into(ivShopType);
        } else {
            // Static images request half the screen width by 90dp.
            RequestBuilder<Drawable> requestBuilder = Glide.with(hostContext).load(ImageUrlUtils.getSizedUrl(categoryList.get(position).getIconImgUrl(), ImageUrlUtils.getScreenWidth(hostContext) / 2, DensityUtils.dp2px(hostContext, 90.0f)));
            requestBuilder.centerCrop();
            requestBuilder.placeholder(R.color.color_line_navbar);
            requestBuilder.error(R.color.color_line_navbar);
            requestBuilder.into(ivShopType);
        }

        tvType.setText(categoryList.get(position).getName());
        // The tag carries parmsType so click handling can read it from the view alone, as
        // HomeTypeClickListener does with getTag.
        holder.itemView.setTag(categoryList.get(position).getParmsType());
        bindItemClick(holder.itemView, position);
    }

    private void sizeItemView(View view) {
        float w_h = 1.8611112f;//系数
        // Takes the screen width minus 15dp on each side and a 10dp gap, then halves it for two
        // tiles. At 1080px and density 3: 1080-90-30=960, so each tile is 480 wide and
        // 480/1.8611112≈257 high.
        int itemWidth = ImageUrlUtils.getScreenWidth(hostContext) - DensityUtils.dp2px(hostContext, 15f) * 2 - DensityUtils.dp2px(hostContext, 10f);
        itemWidth = itemWidth / 2;
        int itemHeight = (int) (itemWidth / w_h);
        ImageUrlUtils.setViewSize(view, itemWidth, itemHeight);

    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

}
