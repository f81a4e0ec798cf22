/*
 * Binds recommended group-buy products to item_collage_recommended rows through BaseQuickAdapter.
 * Each holder looks up its views and builds one rounding transform when it is created. convert
 * then sets the divider by position, the texts, the struck-through old price, the hot mark and the
 * image.
 */
package com.brasanix.zimeihui.adapter.collage;

import android.graphics.drawable.Drawable;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.live.R;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasanix.zimeihui.helper.CommonUtils;
import com.brasanix.zimeihui.values.GlideRoundTransform;
import com.zallalin.shop.bean.ProduceBean;

import java.util.List;

public class CollageRecommendedAdapter extends BaseQuickAdapter<ProduceBean, CollageRecommendedAdapter.CollageRecommendedViewHolder> {
    public CollageRecommendedAdapter(@Nullable List<ProduceBean> data) {
        super(R.layout.item_collage_recommended, data);
    }

    @Override
    protected void convert(CollageRecommendedViewHolder helper, ProduceBean item) {
        // Adapter position 1 is the only row without a divider, and every other position shows it.
        // Both states are set because holders are reused.
        int position = helper.getAdapterPosition();
        helper.divider.setVisibility(position == 1 ? View.GONE : View.VISIBLE);

        helper.name.setText(item.getProductName());
        helper.description.setText(item.getProductDesc());
        helper.activityPrice.setText(CommonUtils.formatPrice(item.getActivityPrice()));
        // Only the old price carries the currency sign.
        helper.oldPrice.setText(String.format("¥%s", CommonUtils.formatPrice(item.getOldPrice())));
        // Set on bind, not in the holder: the page's header is held in this holder too, and it has
        // no old price. The other paint flags are kept.
        helper.oldPrice.setPaintFlags(helper.oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.joinCount.setText(String.format("%s", item.getShowActorNum()));
        //热销标识
        helper.hotIcon.setVisibility(item.getIsHot() != 0 ? View.VISIBLE : View.GONE);
        RequestBuilder<Drawable> builder = Glide.with(mContext).load(item.getImg());
        // Reuses the holder's transform instead of building one per bind.
        builder.transform(helper.transform);
        builder.into(helper.image);
    }

    class CollageRecommendedViewHolder extends BaseViewHolder {
        View divider;
        ImageView image;
        ImageView hotIcon;
        TextView name;
        TextView description;
        TextView activityPrice;
        TextView oldPrice;
        TextView joinCount;
        private GlideRoundTransform transform;

        public CollageRecommendedViewHolder(View view) {
            super(view);
            bindViews(view);
            // Built from the enclosing adapter's mContext, so that context must already be set
            // when BaseQuickAdapter creates the holder.
            transform = new GlideRoundTransform(CollageRecommendedAdapter.this.mContext, 6);
        }

        private void bindViews(View view) {
            divider = view.findViewById(R.id.line);
            image = view.findViewById(R.id.image);
            hotIcon = view.findViewById(R.id.hotIcon);
            name = view.findViewById(R.id.productName);
            description = view.findViewById(R.id.description);
            activityPrice = view.findViewById(R.id.activityPrice);
            oldPrice = view.findViewById(R.id.oldPrice);
            joinCount = view.findViewById(R.id.number);
        }
    }
}
