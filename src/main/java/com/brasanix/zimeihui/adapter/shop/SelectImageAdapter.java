/*
 * Shows the refund proof pictures as rows of item_select_image, loading each path with Glide, and
 * forwards taps to one ItemClickListener along with the adapter position. The list's last entry is
 * treated as the add-picture tile, so its delete button is hidden. The picture and its delete
 * button share one handler, so the listener has to tell them apart by the view it receives.
 */
package com.brasanix.zimeihui.adapter.shop;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.live.R;
import com.bumptech.glide.Glide;
import com.fensato.www.listener.ItemClickListener;

import java.util.List;

/**
 * 退款凭证的图片：最后一项是"添加图片"，其余每张可删除。
 */
public class SelectImageAdapter extends RecyclerView.Adapter<SelectImageAdapter.ViewHolder> {
    private final Context context;
    private final List<String> paths;
    private ItemClickListener itemClickListener;

    public SelectImageAdapter(Context context, List<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row keeps the layout params of its
        // XML root.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Glide.with(context).load(paths.get(position)).into(holder.image);
        // The last item adds pictures and has nothing to delete.
        holder.delete.setVisibility(position == paths.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView image;
        final View delete;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.select_image);
            delete = itemView.findViewById(R.id.delete_image);
            image.setOnClickListener(this);
            delete.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while a layout is
                // pending, and that value is passed on unchanged.
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
