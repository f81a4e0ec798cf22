/*
 * Lists after-sales service notes, each row showing a title, detail text and icon taken from three
 * parallel arrays at the same position. Which arrays are used is decided once, in the constructor,
 * by whether seven-day refund is supported.
 */
package com.zallalin.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallalin.shop.R;

/**
 * 售后服务说明
 */
public class SaleseInfoAdapter extends RecyclerView.Adapter<SaleseInfoAdapter.SalesInfoViewHolder> {

    private String[] titles;
    private String[] details;
    private int[] backgroundResIds;

    public SaleseInfoAdapter(Context mContext, int isSupportSenvenDayRefund) {
        // Example: flag 1 gives the guarantee and change icons with the popSalesInfo and
        // popSalesDetails arrays; 0 or any other value gives the no-change icon with the Two
        // arrays.
        backgroundResIds = new int[]{R.drawable.icon_salesinfo_guarantee, isSupportSenvenDayRefund == 1 ? R.drawable.icon_salesinfo_change : R.drawable.icon_no_salesinfo_change};
        titles = isSupportSenvenDayRefund == 1 ? mContext.getResources().getStringArray(R.array.popSalesInfo) : mContext.getResources().getStringArray(R.array.popSalesInfoTwo);
        details = isSupportSenvenDayRefund == 1 ? mContext.getResources().getStringArray(R.array.popSalesDetails) : mContext.getResources().getStringArray(R.array.popSalesDetailsTwo);
    }

    @Override
    public SalesInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_saleseinfo, null);
        return new SalesInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SalesInfoViewHolder holder, int position) {
        // position indexes all three arrays, so the chosen string arrays may not have more entries
        // than the two icons.
        holder.titleView.setText(titles[position]);
        holder.detailView.setText(details[position]);
        holder.iconView.setBackgroundResource(backgroundResIds[position]);
    }

    @Override
    public int getItemCount() {
        // The row count follows titles alone, so details must be at least as long.
        return titles == null ? 0 : titles.length;
    }

    class SalesInfoViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView detailView;
        public ImageView iconView;

        public SalesInfoViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.itemtv_popwin_title);
            detailView = itemView.findViewById(R.id.itemtv_popwin_details);
            iconView = itemView.findViewById(R.id.itemimg_popwin_resoure);
        }
    }
}
