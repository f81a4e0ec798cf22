/*
 * Runs once before the first draw and sizes PicShareDialog's poster container and its square
 * poster image from the screen size. The height left after the status bar, 12dp padding and a 77dp
 * logo area is scaled by 291/522 to get a width, which is then capped at the screen width minus
 * 84dp.
 */
package com.brasanix.zimeihui.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.brasanix.tools.util.DensityUtils;
class PicShareLayoutListener implements ViewTreeObserver.OnPreDrawListener {

    final PicShareDialog owner;
    final View anchorView;

    PicShareLayoutListener(PicShareDialog owner, View anchorView) {
        this.owner = owner;
        this.anchorView = anchorView;
    }

    @Override
    public boolean onPreDraw() {
        // Removes itself first, so the sizing happens only on the first pre-draw and not on every
        // frame.
        anchorView.getViewTreeObserver().removeOnPreDrawListener(this);
        WindowManager wm = (WindowManager) owner.context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;
        int shareLogoHeight = DensityUtils.dpToPx(owner.context, 77f);
        int paddingTop = DensityUtils.dpToPx(owner.context, 12f);
        int leftAndRightWidthPadding = DensityUtils.dpToPx(owner.context, 84f);
        int statusBarHeight = owner.getStatusBarHeight(owner.context.getResources());
        int expectHeight = height - paddingTop - statusBarHeight - shareLogoHeight;
        // Example at density 3: a 1920px screen minus 60px status bar, 36px padding and 231px logo
        // leaves 1593. 1593 / 522 * 291 = 888.05, which truncates to 888. The cap of 1080 - 252 =
        // 828 is smaller, so 828 is used.
        int expectWidth = (int) (expectHeight / 522f * 291f);
        expectWidth=(width-leftAndRightWidthPadding)<expectWidth?(width-leftAndRightWidthPadding):expectWidth;
        owner.posterContainer.getLayoutParams().width = expectWidth;
        // The image gets the same value for height and width, so it is square and as wide as its
        // container.
        owner.posterImage.getLayoutParams().height = expectWidth;
        owner.posterImage.getLayoutParams().width = expectWidth;

        // Returning true lets the current draw go ahead with the layout params changed above.
        return true;
    }
}
