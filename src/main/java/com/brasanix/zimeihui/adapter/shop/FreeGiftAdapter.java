/*
 * Lists the free gifts of an order by reusing the ordinary order-item layout. Each row shows the
 * gift's image, name, quantity and remark, hides the original price and always shows a price of
 * ¥0. The ViewHolder looks up the views of that layout once, when it is created.
 */
package com.brasanix.zimeihui.adapter.shop;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.live.R;
import com.bumptech.glide.RequestBuilder;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.Glide;
import com.brasanix.zimeihui.entity.center.OrderListData;

import java.util.List;

/**
 *  赠品Adapter
 */


public class FreeGiftAdapter extends RecyclerView.Adapter<FreeGiftAdapter.ViewHolder> {

    private Context context;
    private List<OrderListData.ResultBean.GiftBean> giftList;
    public FreeGiftAdapter (Context mcontext,List<OrderListData.ResultBean.GiftBean> dataList){
        this.context = mcontext;
        this.giftList = dataList;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with no parent, so the root view gets default layout parameters rather than
        // those declared in the layout for a RecyclerView parent.
        View view = View.inflate(context, R.layout.recycler_order_list_order_item, null);
        FreeGiftAdapter.ViewHolder viewHolder = new FreeGiftAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The original price is hidden on every bind, and the price below is fixed at ¥0, so no
        // gift shows a cost.
        holder.oldPriceText.setVisibility(View.GONE);
        OrderListData.ResultBean.GiftBean data = giftList.get(position);
        // The same color serves as placeholder and error, so the slot looks the same while loading
        // and after a failure.
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(data.getImgProduct());
        requestBuilder.placeholder(R.color.color_line_navbar);
        requestBuilder.error(R.color.color_line_navbar);
        requestBuilder.into(holder.image);
        holder.nameText.setText(data.getName());
        // The quantity reads as x2 for a num of 2.
        holder.numText.setText("x" + data.getNum());
        holder.remarkText.setText(data.getRemarkProduct());
        holder.priceText.setText("¥" + 0);
    }

    @Override
    public int getItemCount() {
        // The gift list is held by reference from the constructor; an empty list shows no rows.
        return giftList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View footerView;
        View divider;
        View skipView;
        ImageView image;
        TextView nameText;
        TextView remarkText;
        TextView priceText;
        TextView numText;
        TextView oldPriceText;
        ImageView tagIcon;
        TextView timeText;
        ImageView arrowIcon;
        TextView statusText;
        TextView countText;
        View topLine;
        View bottomLine;

        public ViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }
        /**
         * Looks up each view of the shared order layout once. Any id missing from that layout
         * leaves its field null.
         */
        private void bindViews(View itemView) {
            image = itemView.findViewById(R.id.product_img);
            nameText = itemView.findViewById(R.id.name);
            remarkText = itemView.findViewById(R.id.remark);
            priceText = itemView.findViewById(R.id.price);
            numText = itemView.findViewById(R.id.num);
            oldPriceText = itemView.findViewById(R.id.old_price);
            // setFlags replaces the paint's whole flag set with strike-through alone, which drops
            // other flags such as anti-aliasing.
            oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tagIcon = itemView.findViewById(R.id.tag_icon);
            footerView = itemView.findViewById(R.id.footer);
            divider = itemView.findViewById(R.id.order_divider);
            arrowIcon = itemView.findViewById(R.id.arrow);
            statusText = itemView.findViewById(R.id.order_status);
            skipView = itemView.findViewById(R.id.skip);
            timeText = itemView.findViewById(R.id.time);
            countText = itemView.findViewById(R.id.goods_count);
            bottomLine = itemView.findViewById(R.id.bottom_line);
            topLine = itemView.findViewById(R.id.top_line);
        }
    }
}
