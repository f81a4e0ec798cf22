/*
 * Shows category tiles in a vlayout section, each sized from half the screen width less margins
 * and labelled with the category name. A tile loads its icon as a GIF when the URL ends in ".gif",
 * and otherwise as a cropped thumbnail. Binding refreshes the context from the bound view before
 * sizing and loading use it. It then tags the item view with the category's parms type and wires
 * the view to the inherited item click.
 */
package com.brasanix.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.m;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensato.www.base.BaseDelegateAdapter;
import com.brasanix.shop.R;
import com.brasanix.shop.bean.GoodTypeData;
import com.brasanix.tools.util.DensityUtils;
import com.brasanix.tools.util.ImageUrlUtils;
import java.util.List;

public class ShopHotTypeAdapter extends BaseDelegateAdapter {
    private Context context;
    List<GoodTypeData.ResultBean.GoodsCategoryBean> categories;

    //设置图片的高宽尺寸
    private void sizeImage(View view) {
        // Width is half of what remains after two 15dp edges and one 10dp gap. With a 1080 px
        // screen and those values as 45 and 30 px, that gives (1080 - 90 - 30) / 2 = 480, and the
        // height is 480 / 1.8611, truncated to 257.
        int width = (ImageUrlUtils.getScreenWidth(context) - DensityUtils.dpToPx(context, 15) * 2 - DensityUtils.dpToPx(context, 10)) / 2;
        int height = (int) (width / 1.8611111111111112f);
        ImageUrlUtils.setViewSize(view, width, height);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Replaces the constructor's context with the bound view's context, which sizeImage and
        // the Glide calls below then use.
        context = holder.itemView.getContext();
        ImageView iv_type = holder.getView(R.id.iv_type);
        TextView tv_type = holder.getView(R.id.tv_type);
        sizeImage(iv_type);
        // Clearing before the new load keeps a recycled tile from receiving the image of its
        // previous request.
        Glide.clear(iv_type);
        // 加载动画
        if (!TextUtils.isEmpty(categories.get(position).getIconImgUrl())&&categories.get(
                position).getIconImgUrl().endsWith(".gif")) {
            m<String> builder = Glide.with(context)
                    .load(categories.get(position).getIconImgUrl()).asGif();
            builder.diskCacheStrategy(DiskCacheStrategy.RESULT);
            builder.into(iv_type);

        } else {
            // Icons that are not GIFs request a thumbnail half the screen wide and 90dp tall,
            // which centerCrop then fits into the sized view.
            RequestBuilder request = Glide.with(context).load(ImageUrlUtils.getThumbnailUrl(categories.get(
                    position).getIconImgUrl(),
                    ImageUrlUtils.getScreenWidth(context) / 2, DensityUtils.dpToPx(context, 90)));
            request.centerCrop();
            request.placeholder(R.color.color_line_navbar);
            request.error(R.color.color_line_navbar);
            request.into(iv_type);
        }
        tv_type.setText(categories.get(position).getName());
        // The tag is set before bindItemClick, on the same item view.
        holder.itemView.setTag(categories.get(position).getParmsType());
        bindItemClick(holder.itemView, position);
    }

    /**
     * The base count is the list size at construction, while getItemCount reads the current size
     * of the same list.
     */
    public ShopHotTypeAdapter(Context context, LayoutHelper layoutHelper, int viewTypeItem, int layout, List<GoodTypeData.ResultBean.GoodsCategoryBean> categories) {
        super(context, layoutHelper, layout, categories.size(), viewTypeItem);
        this.context = context;
        this.categories = categories;
    }
}
