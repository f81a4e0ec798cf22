/*
 * Pager adapter for the large preview: each page is a bare ImageView built on demand, filled by
 * Glide from the path at its index and added to the container, and taps report that index to an
 * optional ImageClickListener.
 */
package com.brasanix.zimeihui.adapter.shop;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 退款凭证的大图预览，一页一张。
 */
public class ShowImageAdapter extends PagerAdapter {
    private final List<String> paths;
    private final Context context;
    private ImageClickListener imageClickListener;

    public interface ImageClickListener {
        void onImageClick(int position);
    }

    public ShowImageAdapter(List<String> paths, Context context) {
        this.paths = paths;
        this.context = context;
    }

    public void setImageClickListener(ImageClickListener listener) {
        imageClickListener = listener;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are the ImageViews themselves, because instantiateItem returns the view it adds.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView image = new ImageView(context);
        Glide.with(context).load(paths.get(position)).into(image);
        // The lambda captures the position given at creation, so each page reports the index it
        // was built for.
        image.setOnClickListener(v -> {
            if (imageClickListener != null) {
                imageClickListener.onImageClick(position);
            }
        });
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager discard and rebuild every page after notifyDataSetChanged,
        // so a changed or shortened paths list shows up on the pages.
        return POSITION_NONE;
    }
}
