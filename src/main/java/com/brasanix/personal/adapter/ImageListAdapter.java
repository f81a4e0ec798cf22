/*
 * Shows images from path strings, loaded through Glide, as tiles with a delete overlay, using the
 * same layout and the same last-tile add-slot rule as GroupReleaseImageListAdapter. The add slot
 * is recognised by the addImage path, which setAddImage supplies before binding. The click
 * listener is copied into holders on creation, so it has to be set before rows are built.
 */
package com.brasanix.personal.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.RequestBuilder;
import android.graphics.drawable.Drawable;
import com.brasanix.personal.R;
import com.brasanix.tools.util.DensityUtils;

import java.util.List;

public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ImageViewHolder> {
    private Context context;
    private List<String> imagePaths;
    private String addImage;

    public void setAddImage(String addImage) {
        this.addImage = addImage;
    }

    public ImageListAdapter(Context mContext, List<String> list) {
        this.imagePaths = list;
        this.context = mContext;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View adapterView = View.inflate(context, R.layout.item_g_releaseimg, null);
        ImageViewHolder viewHolder = new ImageViewHolder(adapterView, clickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        // With fewer than 9 paths the last one is taken as the add slot and shows no overlay; at 9
        // each path is compared with addImage.
        if (position == imagePaths.size() - 1 && imagePaths.size() != 9) {
            holder.deleteLayout.setVisibility(View.GONE);
        } else {
            // Elements must be non-null since equals is called on them; a null addImage simply
            // never matches, so the overlay shows.
            if (imagePaths.get(position).equals(addImage)) {
                holder.deleteLayout.setVisibility(View.GONE);
            } else {
                holder.deleteLayout.setVisibility(View.VISIBLE);
            }
        }
        // Each bind starts a Glide load into the tile, which also replaces any pending load from
        // the row this holder showed before.
        RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(context).load(imagePaths.get(position));
        // The requested size is 65dp square in pixels, e.g. 130 by 130 at a density of 2.
        requestBuilder.override(DensityUtils.dp2px(context, 65.0F), DensityUtils.dp2px(context, 65.0F));
        // The same line color fills the tile while loading and when the load fails.
        requestBuilder.error(R.color.color_line_navbar);
        requestBuilder.placeholder(R.color.color_line_navbar);
        requestBuilder.into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }

    class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RelativeLayout parentLayout;
        private ImageView imageView;
        private RelativeLayout deleteLayout;
        private AddressItemClickListener clickListener;

        @SuppressLint("WrongViewCast")
        public ImageViewHolder(View itemView, AddressItemClickListener clickListener) {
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

    public void setOnItemClickListener(AddressItemClickListener listener) {
        this.clickListener = listener;
    }
}
