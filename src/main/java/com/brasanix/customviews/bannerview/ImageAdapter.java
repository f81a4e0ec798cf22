/*
 * Binds a list of image URLs to banner pages. Each page is inflated from item_banner and its image
 * is loaded with Glide, with a loading drawable both while loading and on error. A click goes
 * through ImageItemClickListener to the adapter's item click callback with the real position. The
 * item count is the URL list size, so an empty list gives no pages.
 */
package com.brasanix.customviews.bannerview;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.brasanix.customviews.R;
import com.brasanix.zimeihui.values.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends BannerPager.BannerAdapter<BannerPager.BannerViewHolder> {

    Context context;

    /**
     * Its size is the item count, and bind positions index it directly.
     */
    List<String> urls = new ArrayList<>();

    public ImageAdapter(Context context) {
        this.context = context;
    }

    /**
     * 根据数据长度
     */
    @Override
    public int getItemCount() {
        return urls.size();
    }

    @Override
    public BannerPager.BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View unifyBannerImage = LayoutInflater.from(context).inflate(R.layout.item_banner, parent, false);
        BannerPager.BannerViewHolder holder = new BannerPager.BannerViewHolder(unifyBannerImage);
        // One listener per holder, made once; it reads the holder's adapter position at click
        // time, so it stays right after the view is recycled.
        unifyBannerImage.setOnClickListener(new ImageItemClickListener(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(BannerPager.BannerViewHolder holder, int position) {
        Log.i("you", "onBindViewHolder " + position);
        String url = urls.get(position);
        ImageView imageView = (ImageView) holder.getView(R.id.iv_banner);

        RequestBuilder<Drawable> builder = Glide.with(context).load(String.valueOf(url));
        builder.diskCacheStrategy(DiskCacheStrategy.DATA);
        builder.centerCrop();
        builder.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        builder.placeholder(R.drawable.banner_loading);
        builder.error(R.drawable.banner_loading);
        // Transformations apply in array order: CenterCrop first, then GlideRoundTransform with
        // argument 5.
        builder.transform(new BitmapTransformation[]{new CenterCrop(), new GlideRoundTransform(context, 5)});
        // Loads asynchronously; Glide cancels any earlier request on the same view when the holder
        // is reused.
        builder.into(imageView);
    }

}
