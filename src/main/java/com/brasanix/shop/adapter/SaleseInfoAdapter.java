/*
 * Lists after-sales service entries, choosing one of two fixed sets of titles, details and icons
 * by the type given at construction. Each row gets a new click listener built from this adapter,
 * and only the row at position 1 is made to show an arrow.
 */
package com.brasanix.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brasanix.shop.R;

public class SaleseInfoAdapter extends RecyclerView.Adapter<SaleseInfoAdapter.SaleseInfoViewHolder> {

    private String[] titles;
    private String[] details;

    /**
     * Holds exactly two icons, so the title array must have no more than two entries; binding
     * index 2 would otherwise go past this array.
     */
    private int[] iconResIds;
    Context context;

    public SaleseInfoAdapter(Context context, int type) {
        this.context = context;
        // Type 1 selects the first set; every other value, including 0, selects the second set,
        // whose second icon differs.
        if (type==1) {
            iconResIds = new int[]{R.drawable.icon_salesinfo_guarantee, R.drawable.icon_salesinfo_change};
        } else {
            iconResIds = new int[]{R.drawable.icon_salesinfo_guarantee, R.drawable.icon_no_salesinfo_change};
        }
        titles = type==1?context.getResources().getStringArray(R.array.popSalesInfo):
                context.getResources().getStringArray(R.array.popSalesInfoTwo);
        details = type==1?context.getResources().getStringArray(R.array.popSalesDetails):
                context.getResources().getStringArray(R.array.popSalesDetailsTwo);
    }


    @Override
    public int getItemCount() {
        // The row count is taken from titles alone, so details needs at least as many entries as
        // titles.
        return titles == null ? 0 : titles.length;
    }

    @Override
    public void onBindViewHolder(SaleseInfoAdapter.SaleseInfoViewHolder holder, int position) {
        holder.titleView.setText(titles[position]);
        holder.detailsView.setText(details[position]);
        holder.iconView.setBackgroundResource(iconResIds[position]);
        // A new listener is built on every bind and receives only this adapter, not the position.
        holder.itemView.setOnClickListener(new SaleseInfoClickListener(this));
        if(position==1){//在第二个item中显示箭头
            holder.arrowView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public SaleseInfoAdapter.SaleseInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_saleseinfo, null);
        return new SaleseInfoViewHolder(view);
    }

    class SaleseInfoViewHolder extends RecyclerView.ViewHolder{
        public TextView titleView;
        public TextView detailsView;
        public ImageView iconView;
        public ImageView arrowView;

        public SaleseInfoViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.itemtv_popwin_title);
            detailsView = (TextView) itemView.findViewById(R.id.itemtv_popwin_details);
            iconView = (ImageView) itemView.findViewById(R.id.itemimg_popwin_resoure);
            arrowView = (ImageView) itemView.findViewById(R.id.iv_right);
        }
    }


}
