/*
 * For each like, adds a short-lived ImageView at the bottom centre showing an image resource
 * picked at random from those added with addLikeImage, then animates it upward and sideways while
 * it fades. Each heart removes itself when its animation ends, so finished hearts don't pile up in
 * the layout.
 */
package com.brasanix.customviews.likeview.like;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Floats a heart up from its bottom for each like: one of the images it was given, picked at
 * random, rising and fading out over two seconds.
 */
public class KsgLikeView extends FrameLayout {

    private final List<Integer> likeImages = new ArrayList<>();
    private final Random random = new Random();

    public KsgLikeView(Context context) {
        super(context);
    }

    public KsgLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addLikeImage(int resId) {
        likeImages.add(resId);
    }

    public void addFavor() {
        // With no images added, a like shows nothing.
        if (likeImages.isEmpty()) {
            return;
        }
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(likeImages.get(random.nextInt(likeImages.size())));
        addView(heart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL));
        // The heart rises 80% of the view's height, and its sideways drift reaches at most a
        // quarter of the width in either direction: with width 400 and nextFloat 0.9, (0.9 - 0.5)
        // * 400 / 2 = 80 pixels to the right.
        heart.animate()
                .translationY(-getHeight() * 0.8f)
                .translationX((random.nextFloat() - 0.5f) * getWidth() / 2)
                .alpha(0f)
                .setDuration(2000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        removeView(heart);
                    }
                });
    }

    public void addLike() {
        addFavor();
    }
}
