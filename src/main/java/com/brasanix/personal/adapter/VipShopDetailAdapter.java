/*
 * Inflates item_vip_center_shop_detail rows and keeps their icon and number views in the holder;
 * the row count follows the private items list.
 */
package com.brasanix.personal.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brasanix.customviews.RoundImageView;
import com.brasanix.personal.R;

import java.util.ArrayList;

public class VipShopDetailAdapter extends RecyclerView.Adapter<VipShopDetailAdapter.VipShopDetailViewHolder> {
    private ArrayList<String> items = new ArrayList<>();
    private Context context;
    @NonNull
    @Override
    public VipShopDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is taken from the parent whenever a holder is made, so it is only set once
        // the first row is created.
        context = parent.getContext();
        // With a null root the row's layout params from the XML are not applied.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_vip_center_shop_detail,null);
        VipShopDetailViewHolder holder=new VipShopDetailViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VipShopDetailViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    /**
     * Views are found once here so binding can reach them as fields.
     */
    class VipShopDetailViewHolder extends RecyclerView.ViewHolder{
        public RoundImageView iconImage;
        public TextView numberView;
        public VipShopDetailViewHolder(View itemView) {
            super(itemView);
            iconImage=itemView.findViewById(R.id.item_vip_center_shop_icon);
            numberView=itemView.findViewById(R.id.item_vip_center_shop_detail_number);
        }
    }
}
