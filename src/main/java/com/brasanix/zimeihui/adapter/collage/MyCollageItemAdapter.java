/*
 * Binds each of the user's group-buy orders to a row of recycler_collage_item. The base adapter
 * builds a ViewHolder for each row, and the holder looks up its views once. convert then fills
 * those views with the order's time, status, goods image and text, prices and group size. Clicks
 * on the sale tag and the action button are not handled here; they go to the base adapter's
 * child-click listener.
 */
package com.brasanix.zimeihui.adapter.collage;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.live.R;
import com.bumptech.glide.RequestBuilder;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasanix.zimeihui.entity.collage.MyCollageData;
import com.brasanix.zimeihui.helper.CommonUtils;

import java.util.List;

/**
 * 我的拼团item适配器
 */


public class MyCollageItemAdapter extends BaseQuickAdapter<MyCollageData.ResultBean.OrderListBean.DataBean, MyCollageItemAdapter.ViewHolder> {

    public MyCollageItemAdapter(@Nullable List<MyCollageData.ResultBean.OrderListBean.DataBean> data) {
        super(R.layout.recycler_collage_item, data);

    }

    @Override
    protected void convert(ViewHolder helper, MyCollageData.ResultBean.OrderListBean.DataBean item) {
        helper.time.setText(item.getOrderTime());
        helper.status.setText(item.getGrouponStatusStr());

        // The goods image has only an error color, color_linedeep_color, which shows when the load
        // fails.
        RequestBuilder<Drawable> requestBuilder = Glide.with(mContext).load(item.getVirtualGoodsImg());
        requestBuilder.error(R.color.color_linedeep_color);
        requestBuilder.into(helper.image);

        helper.name.setText(item.getVirtualGoodsName());
        helper.specification.setText(item.getSpecifications());
        // Each price goes through CommonUtils.formatPrice and gets a ¥ prefix. The group size
        // reads like 3人团 for a limit of 3 people.
        helper.activityPrice.setText("¥" + CommonUtils.formatPrice(item.getActivityPrice()));
        helper.oldPrice.setText("¥" + CommonUtils.formatPrice(item.getOldPrice()));
        helper.amount.setText("¥" + CommonUtils.formatPrice(item.getOrderAmount()));
        helper.groupSize.setText(item.getLimitActorNum() + "人团");
        // Both flags are set together so anti-aliasing is kept, because setFlags replaces the
        // whole flag set rather than adding to it.
        helper.oldPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        // The sale tag shows only when the flag equals the exact lowercase string "y"; any other
        // value hides it.
        helper.saleTag.setVisibility(item.getSaleOrderExist().equals("y") ? View.VISIBLE : View.GONE);
    }

    public class ViewHolder extends BaseViewHolder {
        TextView time;
        TextView status;
        ImageView image;
        TextView name;
        TextView specification;
        TextView activityPrice;
        TextView oldPrice;
        TextView amount;
        TextView groupSize;
        TextView saleTag;
        TextView actionButton;

        /**
         * Looks up every child view once for each inflated row, so convert can fill them without
         * searching again. It also registers the sale tag and the button for the adapter's
         * child-click callback.
         */
        public ViewHolder(View view) {
            super(view);
            time = (TextView) getView(com.brasanix.camrea.R.id.tv_time);
            status = (TextView) getView(R.id.status);
            image = (ImageView) getView(R.id.image);
            name = (TextView) getView(R.id.name);
            specification = (TextView) getView(R.id.remark);
            activityPrice = (TextView) getView(R.id.price);
            oldPrice = (TextView) getView(R.id.old_price);
            amount = (TextView) getView(R.id.amount);
            groupSize = (TextView) getView(R.id.group_size);
            saleTag = (TextView) getView(R.id.sale_tag);
            actionButton = (TextView) getView(R.id.button);
            addOnClickListener(R.id.sale_tag);
            addOnClickListener(R.id.button);
        }
    }
}
