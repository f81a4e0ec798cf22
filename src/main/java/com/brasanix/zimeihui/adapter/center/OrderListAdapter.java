/*
 * Binds each order to a card showing its time, its goods as rows inflated on every bind, a total
 * in either money or integral points, a type tag and action buttons chosen by status.
 * onBindViewHolder rebuilds the goods rows, then calls updateOperationButtons to set the bottom
 * bar from the order status. Clicks reach the single ItemClickListener stored on the adapter by
 * two paths. The holder's own buttons report the holder's adapter position at click time. Each
 * goods row goes through an OrderItemClickListener holding the position from bind time. Both paths
 * read the listener only when the click happens, so it can be set or replaced at any time.
 */
package com.brasanix.zimeihui.adapter.center;

import android.graphics.drawable.Drawable;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.live.R;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.fensato.www.listener.ItemClickListener;
import com.brasanix.zimeihui.helper.CommonUtils;
import com.brasanix.zimeihui.entity.order.FxOrderListData;

import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.OrderViewHolder> {

    /**
     * Holds the application context, so Glide loads and inflation here are tied to the app rather
     * than to the screen that built the adapter.
     */
    private Context context;
    /**
     * The constructor stores the caller's list itself, with no copy made; getItemCount treats null
     * as empty.
     */
    private List<FxOrderListData.ResultBean> orders;
    private LayoutInflater inflater;

    public OrderListAdapter(Context mContext, List<FxOrderListData.ResultBean> listData) {
        this.context = mContext.getApplicationContext();
        this.orders = listData;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Package-private so OrderItemClickListener can read it; while it is null, clicks are ignored.
     */
    ItemClickListener clickListener;

    public void setOnItemClickListener(ItemClickListener listener) {
        clickListener = listener;
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's XML layout parameters are not applied.
        View view = View.inflate(parent.getContext(), R.layout.product_fenxiao_item, null);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, @SuppressLint("RecyclerView") int position) {
        final FxOrderListData.ResultBean resultBeanInfo = orders.get(position);
        holder.timeText.setText(resultBeanInfo.getCreateTime());
        // Holders are recycled, so rows left from the order bound before must be removed, or they
        // would pile up under this order's goods.
        holder.goodsContainer.removeAllViews();
        for (int i = 0; i < orders.get(position).getRetOrderGoods().size(); i++) {
            FxOrderListData.ResultBean.RetOrderGoodsBean data = orders.get(position).getRetOrderGoods().get(i);
            View view = inflater.inflate(R.layout.order_goods_item, null);
            // Every goods row of this order reports the same order position, not its own index
            // within the goods list.
            view.findViewById(R.id.tagsLayout).setOnClickListener(new OrderItemClickListener(this, position));
            ImageView imgProduct = view.findViewById(R.id.img_product);
            TextView tvName = view.findViewById(R.id.tv_product_name);
            TextView tvDescri = view.findViewById(R.id.tv_descri);
            TextView tvNowPrice = view.findViewById(R.id.tv_now_price);
            TextView tvNum = view.findViewById(R.id.tv_number);
            TextView tvMarketPrice = view.findViewById(R.id.tv_old_price);
            // A failed image load shows a color resource in place of the product picture.
            RequestBuilder<Drawable> builder = Glide.with(context).load(data.getImgProduct());
            builder.dontAnimate();
            builder.error(R.color.color_linedeep_color);
            builder.into(imgProduct);
            tvName.setText(data.getName());
            tvDescri.setText(data.getRemarkProduct());
            tvNum.setText("x" + data.getNum());
            tvNowPrice.setText("¥" + data.getPrice());
            // Shown here and possibly hidden again just below, depending on the order type.
            tvMarketPrice.setVisibility(View.VISIBLE);
            tvMarketPrice.setText("¥" + data.getMarketPrice());
            // setFlags replaces the whole flag set with strike-through plus anti-aliasing, so any
            // other flags the paint had are dropped.
            tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // Types "6" and "2" hide both prices on every row. For example, a type "2" order lists
            // goods with only name, note, count and image.
            if ("6".equals(resultBeanInfo.getOrderType()) || "2".equals(resultBeanInfo.getOrderType())) {
                tvMarketPrice.setVisibility(View.GONE);
                tvNowPrice.setVisibility(View.GONE);
            } else {
                tvMarketPrice.setVisibility(View.VISIBLE);
                tvNowPrice.setVisibility(View.VISIBLE);
            }
            holder.goodsContainer.addView(view);
        }
        // Statuses 10 and 31 label the total as still to pay, and all others as paid. The count is
        // the number of goods lines, not the sum of their quantities: two lines with x3 each read
        // as 2.
        if (resultBeanInfo.getOrderStatus() == 10 || resultBeanInfo.getOrderStatus() == 31) {
            holder.amountText.setText("共" + resultBeanInfo.getRetOrderGoods().size() + "件商品 需付:  ");
        } else {
            holder.amountText.setText("共" + resultBeanInfo.getRetOrderGoods().size() + "件商品 实付:  ");
        }
        // These seven types show the order amount in currency with no points icon. Any other type,
        // "2" among them, shows the integral value next to the icon.
        if ("4".equals(resultBeanInfo.getOrderType()) ||
                "5".equals(resultBeanInfo.getOrderType()) ||
                "7".equals(resultBeanInfo.getOrderType())||
                "8".equals(resultBeanInfo.getOrderType())||
                "9".equals(resultBeanInfo.getOrderType())||
                "10".equals(resultBeanInfo.getOrderType())||
                "6".equals(resultBeanInfo.getOrderType())) {
            holder.integralIcon.setVisibility(View.GONE);
            holder.priceText.setText("¥" + CommonUtils.formatPrice(resultBeanInfo.getOrderAmount()));
        } else {
            holder.integralIcon.setVisibility(View.VISIBLE);
            holder.priceText.setText(resultBeanInfo.getIntegral() + "");
        }
        holder.statusText.setText(resultBeanInfo.getOrderStatusName());

        // The tag is reset to the default before the per-type overrides below, since a recycled
        // holder may still carry another order's tag.
        holder.tagText.setBackgroundResource(R.drawable.round_orange);
        holder.tagText.setText("买");
        if (resultBeanInfo.getOrderType().equals("5")) {
            holder.tagText.setBackgroundResource(R.drawable.round_red);
            holder.tagText.setText("拼");
        }
        // The buttons depend only on status here; afterwards, type "6" hides the whole action
        // layout regardless of what this sets.
        updateOperationButtons(resultBeanInfo.getOrderStatus(), holder, resultBeanInfo.getOrderAmount());

        if (resultBeanInfo.getOrderType().equals("2")) {
            holder.tagText.setBackgroundResource(R.drawable.round_purple);
            holder.tagText.setText("积");
        }
        // Type "6" overrides the earlier tag choice and hides the action area. Every other type
        // must make it visible again because holders are recycled.
        if ("6".equals(resultBeanInfo.getOrderType())) {
            holder.tagText.setBackgroundResource(R.drawable.round_red);
            holder.tagText.setText("奖");
            holder.actionLayout.setVisibility(View.GONE);
        } else {
            holder.actionLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every case sets all four views' visibility, so nothing from a recycled holder survives.
     * Status 10 sets the pay label again because status 22 relabels the same button. In status 10,
     * an amount of zero or less also drops the cancel button; for example, amount 0.0 leaves only
     * pay. The service button stays hidden in all cases, even though status 10 sets its label.
     */
    public void updateOperationButtons(int code, OrderViewHolder holder, double orderAmount) {
        //订单状态：10 显示付款操作，22 显示确认收货，其余状态隐藏操作栏
        switch (code) {
            case 10:
                holder.bottomBar.setVisibility(View.VISIBLE);
                holder.serviceButton.setVisibility(View.GONE);
                holder.cancelButton.setVisibility(View.VISIBLE);
                holder.payButton.setVisibility(View.VISIBLE);
                holder.serviceButton.setText("联系客服");
                holder.cancelButton.setText("取消订单");
                holder.payButton.setText("付款");
                if (orderAmount <= 0) {
                    holder.cancelButton.setVisibility(View.GONE);
                }
                break;
            case 20:
                holder.bottomBar.setVisibility(View.GONE);
                holder.serviceButton.setVisibility(View.GONE);
                holder.cancelButton.setVisibility(View.GONE);
                holder.payButton.setVisibility(View.GONE);
                break;
            case 21:
                holder.bottomBar.setVisibility(View.GONE);
                holder.serviceButton.setVisibility(View.GONE);
                holder.cancelButton.setVisibility(View.GONE);
                holder.payButton.setVisibility(View.GONE);
                break;
            case 22:
                holder.bottomBar.setVisibility(View.VISIBLE);
                holder.serviceButton.setVisibility(View.GONE);
                holder.cancelButton.setVisibility(View.GONE);
                holder.payButton.setVisibility(View.VISIBLE);
                holder.payButton.setText("确认收货");
                break;
            case 30:
                holder.bottomBar.setVisibility(View.GONE);
                holder.serviceButton.setVisibility(View.GONE);
                holder.cancelButton.setVisibility(View.GONE);
                holder.payButton.setVisibility(View.GONE);
                break;
            case 31:
                holder.bottomBar.setVisibility(View.GONE);
                holder.serviceButton.setVisibility(View.GONE);
                holder.cancelButton.setVisibility(View.GONE);
                holder.payButton.setVisibility(View.GONE);
                break;
            case 32:
                holder.bottomBar.setVisibility(View.GONE);
                holder.serviceButton.setVisibility(View.GONE);
                holder.cancelButton.setVisibility(View.GONE);
                holder.payButton.setVisibility(View.GONE);
                break;
            default:
                holder.bottomBar.setVisibility(View.GONE);
                holder.serviceButton.setVisibility(View.GONE);
                holder.cancelButton.setVisibility(View.GONE);
                holder.payButton.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return orders == null ? 0 : orders.size();
    }

    /**
     * Holds one order card's views. The three buttons share this holder as their click listener,
     * and the item listener receives the clicked view so it can tell them apart.
     */
    class OrderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public LinearLayout goodsContainer;
        private TextView statusText;
        private TextView amountText;
        private TextView priceText;
        private ImageView integralIcon;

        public TextView serviceButton;
        public TextView cancelButton;
        public TextView payButton;
        private RelativeLayout bottomBar;
        private LinearLayout actionLayout;
        private TextView tagText;
        private TextView timeText;

        public OrderViewHolder(View itemView) {
            super(itemView);
            goodsContainer = itemView.findViewById(R.id.goodsContainer);
            serviceButton = itemView.findViewById(R.id.serviceButton);
            cancelButton = itemView.findViewById(R.id.cancelButton);
            payButton = itemView.findViewById(R.id.payButton);
            statusText = itemView.findViewById(R.id.tv_status);
            amountText = itemView.findViewById(R.id.tv_amount);
            priceText = itemView.findViewById(R.id.tv_price);
            integralIcon = itemView.findViewById(R.id.icon_integral);
            bottomBar = itemView.findViewById(R.id.bottombar);
            actionLayout = itemView.findViewById(R.id.actionLayout);
            tagText = itemView.findViewById(R.id.tv_tag);
            timeText = itemView.findViewById(com.brasanix.camrea.R.id.tv_time);
            serviceButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);
            payButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time and can be RecyclerView.NO_POSITION while the
            // list is being laid out again.
            if (clickListener != null)
                clickListener.onItemClick(v, getAdapterPosition());
        }
    }

}
