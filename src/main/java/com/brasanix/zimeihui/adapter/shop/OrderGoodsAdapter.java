/*
 * Binds an order's goods into rows of recycler_order_list_order_item, each with image, name,
 * remark, quantity and prices. Goods of one package must sit next to each other in the list,
 * because a row shows the package footer (status, time, the order's total count) only when the
 * next item has another pack id or no next item exists. The four setters hold per-order display
 * flags that are read during binding, so they must be set before rows are bound; a later change
 * shows only on rows bound after it.
 */
package com.brasanix.zimeihui.adapter.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.live.R;
import com.brasanix.zimeihui.activity.shop.ExpressDetailsActivity;
import com.brasanix.zimeihui.entity.center.OrderListData;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 订单详情的商品：每个包裹的最后一件商品下显示包裹状态，订单可操作时点它看物流。
 */
public class OrderGoodsAdapter extends RecyclerView.Adapter<OrderGoodsAdapter.ViewHolder> {
    private final Context context;
    /**
     * Held by reference and read on every bind and count; the adapter never changes it.
     */
    private final List<OrderListData.ResultBean.PackListBean.GoodsListBean> goodsList;
    /**
     * True shows the arrow and makes the footer open ExpressDetailsActivity; false hides the arrow
     * and clears any click listener on the footer.
     */
    private boolean operable;
    /**
     * Shown as given in every footer; it is not derived from goodsList, so if it is never set the
     * footer reads a total of 0.
     */
    private int goodsCount;
    /**
     * Only the exact string "6" hides both prices; null or any other value keeps them visible.
     */
    private String orderType;
    /**
     * Only the exact string "0" hides the struck-through market price; null shows it.
     */
    private String isShow;

    public OrderGoodsAdapter(Context context, List<OrderListData.ResultBean.PackListBean.GoodsListBean> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }

    public void setOperable(boolean operable) {
        this.operable = operable;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means the layout params of the XML root element are not
        // applied to the row.
        return new ViewHolder(View.inflate(context, R.layout.recycler_order_list_order_item, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final OrderListData.ResultBean.PackListBean.GoodsListBean goods = goodsList.get(position);
        Glide.with(context).load(goods.getImgProduct()).placeholder(R.color.color_line_navbar).into(holder.image);
        holder.nameText.setText(goods.getName());
        holder.remarkText.setText(goods.getRemarkProduct());
        holder.numText.setText("x" + goods.getNum());
        holder.priceText.setText("¥" + goods.getPrice());
        holder.oldPriceText.setText("¥" + goods.getMarketPrice());
        // Prize orders (6) show no price.
        holder.priceText.setVisibility("6".equals(orderType) ? View.GONE : View.VISIBLE);
        // Example: orderType "1" with isShow "0" shows the price but hides the old price, and
        // orderType "6" hides the old price whatever isShow holds.
        holder.oldPriceText.setVisibility("6".equals(orderType) || "0".equals(isShow) ? View.GONE : View.VISIBLE);
        // The length check runs first, so get(position + 1) is never reached on the last row.
        // String.valueOf compares the pack ids as text and turns a null id into "null" instead of
        // throwing. Example: pack ids [A, A, B] put footers on rows 1 and 2 but not on row 0.
        boolean lastOfPack = position == goodsList.size() - 1
                || !String.valueOf(goods.getPackId()).equals(String.valueOf(goodsList.get(position + 1).getPackId()));
        holder.footerView.setVisibility(lastOfPack ? View.VISIBLE : View.GONE);
        // The footer texts are set on every row, even where the footer is hidden, so a recycled
        // row never keeps another package's status, time or count.
        holder.statusText.setText(goods.getPackStatus());
        holder.timeText.setText(goods.getPackStatusTime());
        holder.countText.setText("共" + goodsCount + "件商品");
        holder.arrowIcon.setVisibility(operable ? View.VISIBLE : View.GONE);
        // Passing null when not operable removes a listener that a recycled holder may still carry
        // from an earlier bind.
        holder.skipView.setOnClickListener(operable ? v -> {
            Intent intent = new Intent(context, ExpressDetailsActivity.class);
            intent.putExtra("order_id", goods.getOrderId());
            intent.putExtra("pack_id", goods.getPackId());
            context.startActivity(intent);
        } : null);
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
        final TextView oldPriceText;
        final View footerView;
        final View skipView;
        final ImageView arrowIcon;
        final TextView statusText;
        final TextView timeText;
        final TextView countText;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.product_img);
            nameText = itemView.findViewById(R.id.name);
            remarkText = itemView.findViewById(R.id.remark);
            priceText = itemView.findViewById(R.id.price);
            numText = itemView.findViewById(R.id.num);
            oldPriceText = itemView.findViewById(R.id.old_price);
            // Set once when the holder is built, so the strike-through stays on every later bind
            // of that row.
            oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            footerView = itemView.findViewById(R.id.footer);
            skipView = itemView.findViewById(R.id.skip);
            arrowIcon = itemView.findViewById(R.id.arrow);
            statusText = itemView.findViewById(R.id.order_status);
            timeText = itemView.findViewById(R.id.time);
            countText = itemView.findViewById(R.id.goods_count);
        }
    }
}
