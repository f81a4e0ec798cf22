/*
 * Shows the goods of a refund as RecyclerView rows, each with a product image, name, quantity and
 * product remark taken from one RefundGoodsData.result. onCreateViewHolder inflates
 * layout_refund_good, the ViewHolder looks up its four views once, and onBindViewHolder fills them
 * for the requested position.
 */
package com.brasanix.shop.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.brasanix.shop.R;
import com.brasanix.shop.bean.RefundGoodsData;

import java.util.ArrayList;
import java.util.List;

public class RefundGoodsAdapter extends RecyclerView.Adapter<RefundGoodsAdapter.ViewHolder>{
/**
 * The constructor overwrites this empty-list initializer, so the row count comes from whatever
 * list the caller passes.
 */
private List<RefundGoodsData.result> goods = new ArrayList<>();
    private Context context;
    public RefundGoodsAdapter(Context context, List<RefundGoodsData.result> goods) {
        this.goods = goods;
        this.context = context;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
       RefundGoodsData.result result = goods.get(position);
        // The quantity is prefixed with "x", so a count of 2 reads "x2".
        holder.numView.setText("x"+result.getNum());
        // Placeholder and error use the same color, so a loading, missing or failed image all show
        // the same plain block.
        RequestBuilder request = Glide.with(context).load(result.getImgProduct());
        request.placeholder(R.color.color_line_navbar);
        request.error(R.color.color_line_navbar);
        request.into(holder.imageView);
        holder.nameView.setText(result.getGoodsName());
        holder.standardView.setText(result.getRemarkProduct());
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.layout_refund_good, null);
        return new ViewHolder(view);
    }

    /**
     * Caches the row's child views at creation so that binding needs no lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView;
        TextView nameView,numView,standardView;
        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_shopping_cart_goods);
            nameView = (TextView) itemView.findViewById(R.id.tv_goods_describe);
            numView = (TextView) itemView.findViewById(R.id.tv_good_num);
            standardView = (TextView) itemView.findViewById(R.id.tv_goods_standard);
        }
    }
}
