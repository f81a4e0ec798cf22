/*
 * Base vlayout sub-adapter that shows a fixed number of identical items from one layout resource
 * and one view type, using the layout helper it was given. Binding converts each item's layout
 * params to VirtualLayoutManager params and then loads the shared imageUrl, if any, into that
 * item's view through Glide. Subclasses can attach click handling to a view with bindItemClick and
 * a settable ItemClickListener.
 */
package com.fensato.www.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensato.www.listener.ItemClickListener;
import com.brasanix.tools.image.BitmapViewTarget;

/**
 * 基类adapter
 */
public class BaseDelegateAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {

    /**
     * getItemCount returns this value unchanged, so the number of items is set once, in the
     * constructor.
     */
    private int itemCount = -1;
    protected LayoutHelper layoutHelper;
    protected int layoutId = -1;
    protected View inflatedView;
    protected Context context;
    protected int viewTypeItem = -1;

    ItemClickListener itemClickListener;
    protected String imageUrl;

    /**
     * @param context      context
     * @param itemCount    item  number
     * @param layoutId     layoutId
     * @param viewTypeItem view type
     */
    public BaseDelegateAdapter(Context context, LayoutHelper helper, int layoutId, int itemCount, int viewTypeItem) {
        this.context = context;
        this.itemCount = itemCount;
        this.layoutHelper = helper;
        this.layoutId = layoutId;
        this.viewTypeItem = viewTypeItem;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    @NonNull
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each new holder overwrites inflatedView; onBindViewHolder points it at the holder
        // being bound before refreshImage runs.
        inflatedView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new BaseViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // vlayout lays out children with its own LayoutParams type, so the inflated params are
        // wrapped in one.
        holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(holder.itemView.getLayoutParams()));
        inflatedView = holder.itemView;
        refreshImage();
    }
    @Override
    public int getItemViewType(int position) {
        return viewTypeItem;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    protected void bindItemClick(View view, int position) {
        // Each call installs a new DelegateClickListener that holds this adapter and the given
        // position.
        view.setOnClickListener(new DelegateClickListener(this, position));
    }

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Targets whichever view was created or bound most recently, so calling it outside binding
     * affects only that one view.
     */
    public void refreshImage() {
        loadImage(inflatedView, imageUrl);
    }

    public void loadImage(View view, String url) {
        if (null == view || TextUtils.isEmpty(url)) {
            return;
        }
        // Loads the image as a bitmap and bypasses Glide's memory cache, so each call reads from
        // the disk cache or the network.
        Glide.with(context).asBitmap().load(url).skipMemoryCache(true).into(new BitmapViewTarget(view));
    }
}
