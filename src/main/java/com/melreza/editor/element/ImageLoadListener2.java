package com.melreza.editor.element;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Reports the Glide load outcome of a video poster to its VideoInputItem status overlay.
 */
class ImageLoadListener2 implements RequestListener<String, com.bumptech.glide.load.b.a.b_2> {
    final VideoInputItem owner;

    ImageLoadListener2(VideoInputItem owner) {
        this.owner = owner;
    }

    @Override
    public boolean onException(Exception e, String model, Target<com.bumptech.glide.load.b.a.b_2> target, boolean isFirstResource) {
        // Failure shows the message without a spinner. Returning false lets Glide continue its
        // default failure handling.
        owner.setStatus(true, false, "加载失败");
        return false;
    }

    @Override
    public boolean onResourceReady(com.bumptech.glide.load.b.a.b_2 resource, String model, Target<com.bumptech.glide.load.b.a.b_2> target, boolean isFromMemoryCache, boolean isFirstResource) {
        // Success hides the overlay; returning false lets Glide set the image as usual.
        owner.setStatus(false, false, "");

        return false;
    }
}
