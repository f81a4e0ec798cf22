/*
 * Glide target that puts a loaded bitmap on a view as its background rather than as image content.
 */
package com.brasanix.tools.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class BitmapViewTarget extends ViewTarget<View, Bitmap> {

	public BitmapViewTarget(View view) {
		super(view);
	}

	@Override
	public void onResourceReady(Bitmap resource,
			Transition<? super Bitmap> transition) {
		// The transition argument is not used, so the bitmap, wrapped in a BitmapDrawable,
		// replaces the background at once.
		BitmapDrawable bmpDw = new BitmapDrawable(resource);
		view.setBackground(bmpDw);
	}
}
