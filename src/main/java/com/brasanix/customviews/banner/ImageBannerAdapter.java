/*
 * Shows each banner page as an image. Each holder is inflated from item_banner. On bind, the
 * string item at the real position goes to the image loader with the holder's view.
 */
package com.brasanix.customviews.banner;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brasanix.customviews.R;

public class ImageBannerAdapter extends BaseBannerAdapter<String,ImageBannerAdapter.ViewHolder> {
    public ImageBannerAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ImageBannerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner,
                parent,false);
        ViewHolder holder = new ViewHolder(v);
        // The click handler is attached only if a listener was set before this holder was created;
        // holders made earlier get none.
        if (itemClickListener!=null){
            holder.itemView.setOnClickListener(new ImageItemClickListener(this,holder));
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ImageBannerAdapter.ViewHolder holder, int position) {
        // With no items, or no image loader, nothing is drawn into the holder.
        if (items==null) return;
        if (imageLoader!=null){
            imageLoader.displayImage(context,items.get(toRealPosition(position)),holder.imageView);
        }

    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        View imageView; //注意此处的imageView 是广义上的view，因为此图片可能为不同来源的图片
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView=itemView.findViewById(R.id.iv_banner);
        }
    }
}
