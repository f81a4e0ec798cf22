package com.melreza.editor.element;

import android.graphics.Color;

import com.bumptech.glide.load.b.a.b_2;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class ImageLoadListener implements RequestListener<String, b_2> {
    private final ImageItem owner;
    private final int width;

    ImageLoadListener(ImageItem owner, int width) {
        this.owner = owner;
        this.width = width;
    }

    @Override
    public boolean onException(Exception e, String model, Target<b_2> target, boolean isFirstResource) {
        owner.showStatus(true, false, "图片加载失败");
        return false;
    }

    @Override
    public boolean onResourceReady(b_2 resource,
                                   String model,
                                   Target<b_2> target,
                                   boolean isFromMemoryCache,
                                   boolean isFirstResource) {
        int height = resource.getMinimumHeight();
        int width = resource.getMinimumWidth();
        // 按图片宽高比计算显示高度
        int newHeight = (int) (this.width * height / Float.valueOf(width));
        owner.imageView.getLayoutParams().height = newHeight;
        owner.rootView.setBackgroundColor(Color.TRANSPARENT);
        owner.showStatus(false, false, "");
        return false;
    }
}
