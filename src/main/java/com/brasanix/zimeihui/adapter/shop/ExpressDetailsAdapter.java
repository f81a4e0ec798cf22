/*
 * Renders a shipment's tracking history in a RecyclerView, one recycler_express_details_item row
 * for each ShippingInfoBean. onBindViewHolder first styles each row by its position: the first row
 * is highlighted and the last hides its divider. It then splits rows into status rows, which have
 * a description and show an icon, and plain tracking rows, which show a dot instead. Finally it
 * formats the timestamp and the content text.
 */
package com.brasanix.zimeihui.adapter.shop;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.live.R;
import com.fensato.www.listener.ItemClickListener;
import com.brasanix.zimeihui.entity.shop.LogisticsData;

import java.util.List;

/**
 * 物流信息adapter
 */


public class ExpressDetailsAdapter extends RecyclerView.Adapter<ExpressDetailsAdapter.ExpressViewHolder>{
    /**
     * The context is used only to read colors during binding.
     */
    private Context context;
    private List<LogisticsData.ResultBean.ShippingInfoBean> dataList;
    private ItemClickListener itemClickListener;

    public ExpressDetailsAdapter(Context mContext, List<LogisticsData.ResultBean.ShippingInfoBean> listdata) {
        this.context = mContext;
        this.dataList = listdata;
    }

    @Override
    public ExpressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_express_details_item, parent, false);
        ExpressViewHolder viewHolder = new ExpressViewHolder(view);
        return viewHolder;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(ExpressViewHolder holder, int position) {
        LogisticsData.ResultBean.ShippingInfoBean data = dataList.get(position);
        //第一条的样式与其他的不一样
        if (position == 0) {
            // Both branches set all three colors, because a reused holder would otherwise keep the
            // highlight of the row it last showed.
            holder.contentText.setTextColor(context.getResources().getColor(R.color.color_31D2D0));
            holder.dateText.setTextColor(context.getResources().getColor(R.color.color_31D2D0));
            holder.timeText.setTextColor(context.getResources().getColor(R.color.color_31D2D0));
        } else {
            holder.contentText.setTextColor(context.getResources().getColor(R.color.color_898989));
            holder.dateText.setTextColor(context.getResources().getColor(R.color.color_898989));
            holder.timeText.setTextColor(context.getResources().getColor(R.color.color_898989));
        }
        //最后一条的分割线不显示
        if (position == dataList.size() - 1) {
            // In a one-row list the first row is also the last, so it is highlighted and has no
            // divider.
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        //分为物流信息和物流状态
        if (TextUtils.isEmpty(data.getDesc())) {
            // Rows without a description are plain tracking steps. The dot replaces the status
            // icon and is red only on the newest row, at position 0.
            holder.descText.setVisibility(View.GONE);
            holder.statusIcon.setVisibility(View.GONE);
            holder.dot.setVisibility(View.VISIBLE);
            if (position == 0) {
                holder.dot.setBackgroundResource(R.drawable.point_red);
            } else {
                holder.dot.setBackgroundResource(R.drawable.point_normal);
            }
        } else {
            holder.descText.setVisibility(View.VISIBLE);
            holder.statusIcon.setVisibility(View.VISIBLE);
            holder.dot.setVisibility(View.GONE);
            String Desc = data.getDesc();
            // 根据发货状态设置状态图标
            if (Desc.equals("已下单")) {
                holder.statusIcon.setBackgroundResource(R.drawable.deliver_normal_small);
            } else if (Desc.equals("已发货")) {
                holder.statusIcon.setBackgroundResource(R.drawable.deliver_order_ontheway_small);
            } else {
                // Any other status text clears the icon background with resource 0, instead of
                // keeping a reused row's icon.
                holder.statusIcon.setBackgroundResource(0);
            }
            holder.descText.setText("" + Desc);
        }

        //物流时间
        if (!data.getTime().isEmpty()) {
            // The time needs a space between date and time. For "YYYY-MM-DD HH:MM:SS", the date
            // shows "MM-DD" by dropping the first five characters, and the time shows "HH:MM". A
            // value with no space, or with shorter parts, throws an out-of-bounds exception.
            String[] times = data.getTime().split(" ");
            holder.dateText.setText(times[0].substring(5));
            holder.timeText.setText(times[1].substring(0, 5));
        }
        //内容
        holder.contentText.setText("" + data.getContext());
    }

    @Override
    public int getItemCount() {
        // Reads the list passed to the constructor, which is held rather than copied. Changes to
        // it need a notify call before they show.
        return dataList.size();
    }


    /**
     * Holds the views of one row, found once at creation. Its onClick passes the adapter position
     * to itemClickListener when one is set.
     */
    class ExpressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView statusIcon;
        public TextView contentText;
        public TextView dateText;
        public TextView timeText;
        public TextView descText;
        public TextView divider;
        public TextView dot;

        public ExpressViewHolder(View itemView) {
            super(itemView);
            statusIcon = itemView.findViewById(R.id.status_icon);
            divider = itemView.findViewById(R.id.divider);
            dot = itemView.findViewById(R.id.dot);
            contentText = itemView.findViewById(R.id.content);
            dateText = itemView.findViewById(R.id.date);
            timeText = itemView.findViewById(R.id.express_time);
            descText = itemView.findViewById(R.id.desc);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }

        }
    }

}
