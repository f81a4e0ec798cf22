/*
 * Lists the goods of a refund, one RefundData.ResultBean.GoodsDetailBean per row, reusing the
 * order goods row layout to show image, name, description, price and quantity. The holder hides
 * that layout's market price and package footer once, at creation, because binding never fills
 * them.
 */
package com.brasanix.zimeihui.adapter.shop;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.live.R;
import com.brasanix.zimeihui.entity.shop.RefundData;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 退款详情里的商品。
 */
public class RefundProductAdapter extends RecyclerView.Adapter<RefundProductAdapter.ViewHolder> {
    private final Context context;
    /**
     * Held by reference and read on each bind and count; the adapter never changes it.
     */
    private final List<RefundData.ResultBean.GoodsDetailBean> goodsList;

    public RefundProductAdapter(Context context, List<RefundData.ResultBean.GoodsDetailBean> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the XML root's layout params are not applied to the row,
        // the same as the order goods rows.
        return new ViewHolder(View.inflate(context, R.layout.recycler_order_list_order_item, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RefundData.ResultBean.GoodsDetailBean goods = goodsList.get(position);
        // Glide shows the color resource as a placeholder until the image at getImg loads.
        Glide.with(context).load(goods.getImg()).placeholder(R.color.color_line_navbar).into(holder.image);
        holder.nameText.setText(goods.getProductName());
        holder.remarkText.setText(goods.getProductDesc());
        holder.priceText.setText("¥" + goods.getPrice());
        holder.numText.setText("x" + goods.getNum());
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView nameText;
        final TextView remarkText;
        final TextView priceText;
        final TextView numText;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.product_img);
            nameText = itemView.findViewById(R.id.name);
            remarkText = itemView.findViewById(R.id.remark);
            priceText = itemView.findViewById(R.id.price);
            numText = itemView.findViewById(R.id.num);
            // Hidden only here, and nothing in binding shows them again, so recycled rows stay
            // without the old price and footer.
            itemView.findViewById(R.id.old_price).setVisibility(View.GONE);
            itemView.findViewById(R.id.footer).setVisibility(View.GONE);
        }
    }
}
