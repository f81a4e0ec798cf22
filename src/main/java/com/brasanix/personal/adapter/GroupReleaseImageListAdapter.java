/*
 * Shows picked bitmaps as tiles, each with a delete overlay, and treats the last tile as the
 * add-picture slot until the list holds 9 entries. Taps on a tile or on its overlay both reach the
 * listener with the adapter position. The listener is copied into each holder when it is created,
 * so setOnItemClickListener must be called before the first rows are made.
 */
package com.brasanix.personal.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fensato.www.base.BaseApplication;
import com.brasanix.personal.R;

import java.util.List;

public class GroupReleaseImageListAdapter extends RecyclerView.Adapter<GroupReleaseImageListAdapter.GroupReleaseViewHolder> {
    private Context context;
    private List<Bitmap> bitmaps;

    public GroupReleaseImageListAdapter(Context context, List<Bitmap> bitmaps) {
        this.context = context;
        this.bitmaps = bitmaps;
    }

    public void setOnItemClickListener(AddressItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public GroupReleaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View adapterView = View.inflate(context, R.layout.item_g_releaseimg, null);
        // Later changes to the listener do not reach holders already built.
        GroupReleaseViewHolder viewHolder = new GroupReleaseViewHolder(adapterView,clickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(GroupReleaseViewHolder holder, int position) {
        // For example, with 4 bitmaps position 3 is the add slot and gets no overlay; with exactly
        // 9 no slot is assumed, so each tile is checked by its pixels instead.
        if (position == bitmaps.size() - 1 && bitmaps.size() != 9) {
            holder.deleteLayout.setVisibility(View.GONE);
        } else {
            // Decodes the choosepicture drawable again on every bind and compares with sameAs,
            // which matches on size, config and pixels, so the add tile is still found at 9
            // entries.
            if (bitmaps.get(position).sameAs(BitmapFactory.decodeResource(BaseApplication.getAppContext().getResources(), R.drawable.choosepicture))) {
                holder.deleteLayout.setVisibility(View.GONE);
            } else {
                holder.deleteLayout.setVisibility(View.VISIBLE);
            }
        }
        // A new BitmapDrawable wraps the list's bitmap on each bind; the bitmap itself is not
        // decoded again.
        holder.imageView.setImageDrawable(new BitmapDrawable(context.getResources(), bitmaps.get(position)));
    }

    @Override
    public int getItemCount() {
        return bitmaps.size();
    }

    class GroupReleaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RelativeLayout parentLayout;
        private ImageView imageView;
        private RelativeLayout deleteLayout;
        private AddressItemClickListener clickListener;

        @SuppressLint("WrongViewCast")
        public GroupReleaseViewHolder(View itemView, AddressItemClickListener clickListener) {
            super(itemView);
            this.clickListener = clickListener;
            parentLayout = (RelativeLayout) itemView.findViewById(R.id.layoutitem_g_releaseparent);
            imageView = (ImageView) itemView.findViewById(R.id.imgitem_g_releaseimg);
            deleteLayout = (RelativeLayout) itemView.findViewById(R.id.layoutitem_g_releasedele);
            parentLayout.setOnClickListener(this);
            deleteLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                clickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    private AddressItemClickListener clickListener;
}
