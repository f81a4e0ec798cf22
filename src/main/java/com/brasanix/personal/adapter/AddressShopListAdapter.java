/*
 * Binds shop addresses into rows showing the name, the phone passed through
 * ImageUrlUtils.formatPhone, the joined address and a default marker. Every click on a row's
 * delete, edit, set-default or body view goes to one AddressItemClickListener with the adapter
 * position, so the listener tells actions apart by the view it receives. Setting a default starts
 * with requestSetDefault, whose AddressSetDefaultCallback reads context and dataList directly and
 * rewrites the flags there. selectedPosition is filled in during binding, so it only reflects rows
 * already bound.
 */
package com.brasanix.personal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brasanix.personal.R;
import com.brasanix.personal.api.PersonalApi;
import com.brasanix.personal.entry.AddressListData;
import com.brasanix.tools.util.ImageUrlUtils;

import java.util.HashMap;
import java.util.List;

public class AddressShopListAdapter extends RecyclerView.Adapter<AddressShopListAdapter.AddressViewHolder> {
    /**
     * Package-private because AddressSetDefaultCallback toasts with it and finishes it when it is
     * an Activity.
     */
    Context context;
    List<AddressListData.result> dataList;
    private int screenWidth;
    /**
     * When true, non-default rows lose their set-default area; the default row always keeps it.
     */
    private boolean hideSetDefault;//订单界面隐藏设为默认
    /**
     * Index of the default row. It is updated whenever that row is bound.
     */
    private int selectedPosition;//记录默认地址的位置

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public AddressShopListAdapter(Context mContext, List<AddressListData.result> listdata, boolean order) {
        super();
        context = mContext;
        dataList = listdata;
        screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        hideSetDefault = order;
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null root means the row's own layout params from item_shop_address are not applied.
        View adapterView = View.inflate(parent.getContext(), R.layout.item_shop_address, null);
        AddressViewHolder viewHolder = new AddressViewHolder(adapterView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        AddressListData.result data = dataList.get(position);
        //显示地址
        holder.detailsView.setText(data.getProvince() + data.getCity() + data.getDistrict() + data.getAddress());
        //显示电账号
        holder.telView.setText(ImageUrlUtils.formatPhone(data.getPhone()));
        //显示姓名
        holder.nameView.setText(data.getName());
        //设置默认项选择图标
        if (data.getDefaultAddress() == 0) {
            holder.setDefaultLayout.setVisibility(View.VISIBLE);
            holder.selectorImage.setBackgroundResource(R.drawable.address_selected);
            setSelectedPosition(position);
        } else {
            if (hideSetDefault) {
                holder.setDefaultLayout.setVisibility(View.GONE);
            } else {
                holder.setDefaultLayout.setVisibility(View.VISIBLE);
            }
            holder.selectorImage.setBackgroundResource(R.drawable.icon_address_false);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class AddressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView nameView;
        public TextView telView;
        private TextView detailsView;
        public TextView deleteView;
        public TextView editView;
        public ImageView selectorImage;
        public LinearLayout setDefaultLayout;
        public RelativeLayout listLayout;

        public AddressViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.itemtv_address_name);
            telView = itemView.findViewById(R.id.itemtv_address_tel);
            detailsView = itemView.findViewById(R.id.itemtv_address_details);
            editView = itemView.findViewById(R.id.itemtv_address_edit);
            deleteView = itemView.findViewById(R.id.itemtv_address_delete);
            selectorImage = itemView.findViewById(R.id.itemimg_address_selector);
            setDefaultLayout = itemView.findViewById(R.id.layout_address_setdefault);
            listLayout = itemView.findViewById(R.id.layout_address_list);
            deleteView.setOnClickListener(this);
            editView.setOnClickListener(this);
            setDefaultLayout.setOnClickListener(this);
            listLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
            // removed, and that value is passed on unchanged.
            if (clickListener != null) {
                clickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Read at click time, so a listener set after rows exist still receives their clicks.
     */
    private AddressItemClickListener clickListener;

    public void setOnItemClickListener(AddressItemClickListener listener) {
        this.clickListener = listener;
    }

    //设为默认
    public void requestSetDefault(int position, boolean finish) {
        HashMap<String, Object> map = new HashMap<>();
        // Only the row id is sent, as a string; the map carries no default flag.
        map.put("id", String.valueOf(dataList.get(position).getId()));
        PersonalApi.getInstance().updateAddress(map, null, new AddressSetDefaultCallback(this, position, finish));
    }
}
