/*
 * Fills a grid section of a vlayout page with category cells, each showing an icon and a name. The
 * row count given to BaseDelegateAdapter is the list size at construction, while getItemCount
 * reads the live size. Each bind loads the icon as a GIF when its URL ends in ".gif", tags the
 * cell layout with the category's parms type, and attaches a click listener that carries the
 * position.
 */
package com.brasanix.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.m;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensato.www.base.BaseDelegateAdapter;
import com.brasanix.shop.R;
import com.brasanix.shop.bean.GoodTypeData;

import java.util.List;

/**
 * 描述：分类的adapter
 */

public class ShopHomeTypeAdapter extends BaseDelegateAdapter {
    Context context;
    List<GoodTypeData.ResultBean.GoodsCategoryBean> categories;
    /**
     * The category list is kept by reference, so later changes by the caller change what
     * getItemCount and binding see.
     */
    public ShopHomeTypeAdapter(GridLayoutHelper layoutHelper, Context context,int viewType, List<GoodTypeData.ResultBean.GoodsCategoryBean> categories) {
        super(context, layoutHelper, R.layout.item_shop_single_type, categories.size(), viewType);
        this.context = context;
        this.categories = categories;
    }


    /**
     * Builds a new CategoryClickListener on every bind, holding this adapter and the bound
     * position.
     */
    private void bindClickListener(View root, int postion) {
        root.setOnClickListener(new CategoryClickListener(this, postion));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        ImageView imageView = holder.getView(R.id.item_iv_type);
        TextView textView = holder.getView(R.id.item_tv_type);
        View layout = holder.getView(R.id.layout);

        // Clearing first stops an earlier load for this recycled view from completing into it
        // after the new request starts.
        Glide.clear(imageView);
        //加载动画
        if (!TextUtils.isEmpty(categories.get(position).getIconImgUrl())&&categories.get(
                position).getIconImgUrl().endsWith(".gif")) {
            // Only a non-empty URL ending in lowercase ".gif" takes this path. "a.GIF" or a null
            // URL falls to the plain load below, and this path caches GIFs with SOURCE.
            m<String> builder = Glide.with(context)
                    .load(categories.get(position).getIconImgUrl()).asGif();
            builder.diskCacheStrategy(DiskCacheStrategy.SOURCE);
            builder.into(imageView);

        } else {
            Glide.with(context).load(categories.get(position).getIconImgUrl()).into(imageView);
        }
        textView.setTextColor(context.getResources().getColor(R.color.color_333333));
        textView.setText(categories.get(position).getName());
        // The tag is placed on the same view that bindClickListener then wires up.
        layout.setTag(categories.get(position).getParmsType());

        bindClickListener(layout, position);
    }
}
