/*
 * Scales a view tree from a design resolution to the real screen. setDesignSize stores width,
 * height and diagonal ratios in static fields, and adaptView then walks a view and its
 * descendants, rescaling text size, layout size, padding and margins. Because the ratios are
 * shared static state, setDesignSize must run first; before it, adaptView does nothing. Each
 * adaptView call multiplies the current values again, so a view should be adapted only once.
 */
package com.brasanix.zimeihui.screen;

import com.brasanix.tools.util.ScreenUtils;
import android.app.Activity;
import android.support.annotation.IdRes;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 图像适配类
 */
public class ScreenAdapter {
    
    private static int screenWidth, screenHeight;
    private static float widthScale, heightScale;
    private static double diagonalScale;
    
    
    public static void setDesignSize(Activity activity, boolean withoutStatusBar, int designWidth, int designHeight) {
        // A null activity or a design size under 1 leaves any earlier scales in place.
        if (activity == null || designWidth < 1 || designHeight < 1) {
            return;
        }

        DisplayMetrics dm = ScreenUtils.getDisplayMetrics(activity);
        int  height = 0;
        int  width= 0;
            width = dm.widthPixels;
            height = dm.heightPixels;
            // With withoutStatusBar the status bar height is taken off the usable height before
            // the ratios are computed.
            if (withoutStatusBar) {
                height -= ScreenUtils.getStatusBarHeight(activity);
            }


        screenWidth = width;
        screenHeight = height;
      
        // Example: a 1080x1800 usable area against a 360x640 design gives widthScale 3 and
        // heightScale 2.8125.
        widthScale = screenWidth * 1.0f / designWidth;
        //加入竖屏显示时的高度系数
        heightScale = screenHeight * 1.0f / designHeight;
        //对角线比率
        double diagonal = Math.sqrt(Math.pow(screenWidth, 2) + Math.pow(screenHeight, 2));
        double designDiagonal = Math.sqrt(Math.pow(designWidth, 2) + Math.pow(designHeight, 2));
        // Text uses this single diagonal ratio, so text size tracks both dimensions at once.
        diagonalScale = diagonal / designDiagonal;
    }
    
    
    public static void adaptView(View view) {
        adaptView(view, true);
    }
    
    public static void adaptView(View view, boolean preferWidth) {
        adaptView(view, preferWidth, null);
    }
    
    public static void adaptView(View view, boolean preferWidth, ViewFilter viewFilter) {
        // Until setDesignSize has stored a real screen size, every call returns at once.
        if (view == null || screenWidth < 1 || screenHeight < 1) {
            return;
        }
        // Exact 1.0 scales on both axes mean the design matches the screen, so the tree is left
        // untouched.
        if (widthScale == 1.0f && heightScale == 1.0f) {
            return;
        }
        // A rejected view is skipped together with all of its descendants.
        if (viewFilter != null && !viewFilter.accept(view, view.getId())) {
            return;
        }
        
        adaptTextSize(view);//字体
        adaptSize(view, preferWidth);//控件
        adaptPadding(view);//内边距
        adaptMargins(view);//外间距
        if (view instanceof ViewGroup) {
            // Children are handled after their parent, with the same preference and filter passed
            // down.
            adaptChildren((ViewGroup) view, preferWidth, viewFilter);
        }
    }
    
    private static void adaptChildren(ViewGroup parentView, boolean preferWidth, ViewFilter viewFilter) {
        int childCount = parentView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = parentView.getChildAt(i);
            if (childView != null) {
                adaptView(childView, preferWidth, viewFilter);
            }
        }
    }
    
    public static void adaptMargins(View view) {
        if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        // Horizontal margins use scaleWidth and vertical ones scaleHeight, both preferring the
        // smaller scale.
        layoutParams.leftMargin = scaleWidth(layoutParams.leftMargin);
        layoutParams.topMargin = scaleHeight(layoutParams.topMargin);
        layoutParams.rightMargin = scaleWidth(layoutParams.rightMargin);
        layoutParams.bottomMargin = scaleHeight(layoutParams.bottomMargin);
    }
    
    public static void adaptPadding(View view) {
        int paddingLeft = view.getPaddingLeft();
        int paddingTop = view.getPaddingTop();
        int paddingRight = view.getPaddingRight();
        int paddingBottom = view.getPaddingBottom();
        
        paddingLeft = scaleWidth(paddingLeft);
        paddingTop = scaleHeight(paddingTop);
        paddingRight = scaleWidth(paddingRight);
        paddingBottom = scaleHeight(paddingBottom);
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }
    
    
    public static void adaptSize(View view, boolean preferWidth) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        
        int width = layoutParams.width;
        if (width > 0) {
            // Width is scaled with preferWidth true only when it equals the original height, so
            // squares use the smaller scale on both axes and stay square; non-positive values such
            // as MATCH_PARENT or WRAP_CONTENT are left alone.
            layoutParams.width = scaleWidth(width, width == layoutParams.height);
        }
        
        int height = layoutParams.height;
        if (height > 0) {
            // Compares the saved original width, not the already scaled one, so a square is still
            // recognised here.
            layoutParams.height = scaleHeight(height, width == height);
        }
        
        int minWidth = view.getMinimumWidth();
        int minHeight = view.getMinimumHeight();
        
        if (minWidth != 0) {
            // Minimum sizes follow the caller's preferWidth choice instead of the square rule.
            view.setMinimumWidth(scaleWidth(minWidth, preferWidth));
        }
        if (minHeight != 0) {
            view.setMinimumHeight(scaleHeight(minHeight, preferWidth));
        }
    }
    
    public static void adaptTextSize(View view) {
        if (view instanceof TextView) {
            double textSize = ((TextView) view).getTextSize();
            // The size in pixels is multiplied by the diagonal ratio and set back in pixels; font
            // padding is turned off as well.
            textSize *= diagonalScale;
            ((TextView) view).setIncludeFontPadding(false);
            ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) textSize);
        }
    }
    
    public static int scaleWidth(int width) {
        return scaleWidth(width, true);
    }
    
    public static int scaleWidth(int width, boolean preferWidth) {
        // Values under 2 come back unchanged, so 0, 1px lines and negative layout constants
        // survive.
        if (width < 2) {
            return width;
        }
        // preferWidth takes the smaller of the two scales; with 3 and 2.8125, 10 becomes 28
        // (truncated from 28.125), while the plain width scale gives 30.
        float scale = preferWidth ? (widthScale < heightScale ? widthScale : heightScale) : widthScale;
        return (int) (width * scale);
    }
    
    public static int scaleHeight(int height) {
        return scaleHeight(height, true);
    }
    
    public static int scaleHeight(int height, boolean preferWidth) {
        if (height < 2) {
            return height;
        }
        // With preferWidth false the height scale alone applies, so 10 at 2.8125 becomes 28.
        float scale = preferWidth ? (widthScale < heightScale ? widthScale : heightScale) : heightScale;
        return (int) (height * scale);
    }
    
    public interface ViewFilter {
        /**
         * Returns false to leave the given view and its whole subtree unscaled.
         */
        boolean accept(View view, @IdRes int id);
    }
    
}
