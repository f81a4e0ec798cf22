/*
 * Shows the goods of a refund in a RecyclerView, one layout_refund_good row per entry. Each
 * ViewHolder looks up its image, name, quantity and specification views once. onBindViewHolder
 * then fills them from the entry at that position and loads the image with Glide.
 */
package com.zallalin.shop.adapter;

import android.graphics.drawable.Drawable;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.zallalin.shop.R;
import com.zallalin.shop.bean.RefundGoodsData;

import java.util.ArrayList;
import java.util.List;

public class RefundGoodsAdapter extends RecyclerView.Adapter<RefundGoodsAdapter.ViewHolder> {

    /**
     * The constructor replaces this with its own list, so the adapter reads the caller's list
     * itself. That list must not be null, and changes to it appear after the caller notifies the
     * adapter.
     */
    private List<RefundGoodsData.result> items = new ArrayList<>();
    private Context context;

    public RefundGoodsAdapter(Context context, List<RefundGoodsData.result> list) {
        this.items = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.layout_refund_good, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RefundGoodsData.result result = items.get(position);
        // Example: num 3 shows as "x3".
        holder.goodsNum.setText("x" + result.getNum());
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(result.getImgProduct());
        // A placeholder colour shows while loading and also replaces a failed load.
        requestBuilder.placeholder(R.color.color_line_navbar);
        requestBuilder.error(R.color.color_line_navbar);
        requestBuilder.into(holder.goodsImage);
        holder.goodsName.setText(result.getGoodsName());
        // The product remark fills the specification view.
        holder.goodsStandard.setText(result.getRemarkProduct());
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView goodsImage;
        TextView goodsName;
        TextView goodsNum;
        TextView goodsStandard;

        public ViewHolder(View itemView) {
            super(itemView);
            goodsImage = itemView.findViewById(R.id.iv_shopping_cart_goods);
            goodsName = itemView.findViewById(R.id.tv_goods_describe);
            goodsNum = itemView.findViewById(R.id.tv_good_num);
            goodsStandard = itemView.findViewById(R.id.tv_goods_standard);
        }
    }
}
