/*
 * Binds group-buy products to rows of item_collage_list through BaseQuickAdapter, which creates
 * CollageListViewHolder and calls convert for each row. The holder looks up its views once and
 * registers the row layout and the buy button as child click targets. convert then fills the
 * texts, loads the image, picks the stock state and sets the last-row divider.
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

public class CollageListAdapter extends BaseQuickAdapter<ProduceBean, CollageListAdapter.CollageListViewHolder> {
    public CollageListAdapter(@Nullable List<ProduceBean> data) {
        super(R.layout.item_collage_list, data);
    }

    @Override
    protected void convert(CollageListViewHolder helper, ProduceBean item) {
        helper.name.setText(item.getProductName());
        helper.description.setText(item.getProductDesc());
        // The activity price is shown bare, while the old price gets the currency sign. The %d in
        // the group size needs an integral value; for example, 3 gives "3人团".
        helper.activityPrice.setText(CommonUtils.formatPrice(item.getActivityPrice()));
        helper.oldPrice.setText(String.format("¥%s", CommonUtils.formatPrice(item.getOldPrice())));
        helper.groupCount.setText(String.format("%d人团", item.getLimitActorNum()));
        helper.joinCount.setText(String.format("%s", item.getShowActorNum()));
        //热销标识
        helper.hotIcon.setVisibility(item.getIsHot() != 0 ? View.VISIBLE : View.GONE);
        RequestBuilder<Drawable> builder = Glide.with(mContext).load(item.getImg());
        // A new rounding transform with radius argument 6 is built on each bind.
        builder.transform(new GlideRoundTransform(mContext, 6));
        builder.into(helper.image);
        // Both views are set in each branch because holders are reused. Stock of zero or less
        // swaps the buy button for the sold-out mark, so a row can never show both.
        if (item.getTotalActivityInventory() <= 0) {
            helper.buyButton.setVisibility(View.GONE);
            helper.soldOutView.setVisibility(View.VISIBLE);
        } else {
            helper.buyButton.setVisibility(View.VISIBLE);
            helper.soldOutView.setVisibility(View.GONE);
        }
        //底部分割线
        helper.bottomDivider.setVisibility(helper.getAdapterPosition() == getItemCount() - 1 ? View.VISIBLE : View.GONE);
    }

    class CollageListViewHolder extends BaseViewHolder {
        ImageView image;
        TextView name;
        TextView description;
        TextView activityPrice;
        TextView oldPrice;
        TextView groupCount;
        TextView joinCount;
        TextView buyButton;
        View soldOutView;
        ImageView hotIcon;
        View bottomDivider;

        public CollageListViewHolder(View view) {
            super(view);
            bindViews(view);
        }

        private void bindViews(View view) {
            image = view.findViewById(R.id.image);
            name = view.findViewById(R.id.productName);
            description = view.findViewById(R.id.description);
            activityPrice = view.findViewById(R.id.activityPrice);
            oldPrice = view.findViewById(R.id.oldPrice);
            // The strike-through is set once per holder, since the same TextView is reused.
            // The other paint flags, such as anti-aliasing, are kept.
            if (oldPrice != null) { // the list header gets a holder too, without the item views
                oldPrice.getPaint().setFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            groupCount = view.findViewById(R.id.groupCount);
            joinCount = view.findViewById(R.id.number);
            buyButton = view.findViewById(R.id.buy);
            soldOutView = view.findViewById(R.id.soldOut);
            hotIcon = view.findViewById(R.id.hotIcon);
            bottomDivider = view.findViewById(R.id.lineOne);
            // Clicks on these two ids go to the adapter's child click listener, which receives the
            // clicked view and its position.
            addOnClickListener(R.id.itemLayout);
            addOnClickListener(R.id.buy);
        }
    }
}
