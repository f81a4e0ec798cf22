/*
 * Rescales a view tree from design-draft pixel sizes to the real screen. initScale stores the
 * screen size and the width, height and diagonal ratios in static fields, and scaleView then walks
 * the tree depth-first, parent before children, rescaling text, size, padding and margins in
 * place. scaleView does nothing until initScale has run with valid input, and because values are
 * multiplied in place, scaling the same tree twice compounds the factor.
 */
package com.brasanix.tools.screen;

import android.app.Activity;
import android.support.annotation.IdRes;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brasanix.tools.util.ScreenUtils;

public class ScreenAdapter {

	/**
	 * Returning false skips the view and all of its descendants, since recursion stops at the
	 * rejected view.
	 */
	public static interface ViewFilter {
		boolean shouldScale(View view, @IdRes int id);//返回true则对该view进行缩放，否则不缩放
	}

	private static int screenWidth;

	private static int screenHeight;

	private static float widthScale;

	private static float heightScale;

	private static double diagonalScale;

	/**
	 * 
	 * @param act
	 * @param doUseStatusBar 是否使用了状态栏，是则从屏幕高度中减去状态栏高度
	 * @param uiWidth 设计稿的宽度像素值
	 * @param uiHeight 设计稿的高度像素值
	 */
	public static void initScale(Activity act,
			boolean doUseStatusBar, int uiWidth, int uiHeight) {

		if (act == null) {
			return;
		}

		// Invalid input returns early and leaves any earlier scale values in place.
		if (uiWidth < 1 || uiHeight < 1) {
			return;
		}

		DisplayMetrics dm = ScreenUtils.getDisplayMetrics(act);
		int width = dm.widthPixels;
		int height = dm.heightPixels;

		if (doUseStatusBar) {
			int statusH = ScreenUtils.getStatusBarHeight(act);
			height -= statusH;
		}

		screenWidth = width;
		screenHeight = height;

		// With a 540x960 design on a 1080x1800 screen, widthScale is 2.0 and heightScale is 1.875.
		widthScale = (1.0f * screenWidth) / uiWidth;
		heightScale = (1.0f * screenHeight) / uiHeight;

		
		double diagonalInScreen = Math.sqrt(Math.pow(screenWidth, 2) + Math.pow(screenHeight, 2));
		double diagonalInUI = Math.sqrt(Math.pow(uiWidth, 2) + Math.pow(uiHeight, 2));
		// In the same example, 2099.1 / 1101.5 gives about 1.906, the factor used for text size.
		diagonalScale = diagonalInScreen / diagonalInUI;
	}

	/** 缩放它本身，以及它的子孙后代的所有控件，父元素先缩放 */
	public static void scaleView(View v) {
		scaleView(v, true);
	}

	public static void scaleView(View v, boolean autoScale) {
		scaleView(v, autoScale, null);
	}

	/** 缩放整个view，根据filter的结果判断要不要缩放 */
	public static void scaleView(View v, boolean autoScale, ViewFilter vf) {

		if (v == null) {
			return;
		}

		// These stay zero until initScale succeeds, so views are left untouched before then.
		if (screenWidth < 1 || screenHeight < 1) {
			return;
		}

		if (widthScale == 1 && heightScale == 1) {
			return;
		}

		if (vf != null && !vf.shouldScale(v, v.getId())) {
			return;
		}

		scaleTextSize(v); // 缩放字体
		scaleSize(v, autoScale);
		scalePadding(v);
		scaleMargins(v);

		if (v instanceof ViewGroup) {
			scaleChildren((ViewGroup) v, autoScale, vf);
		}
	}

	private static void scaleChildren(ViewGroup container, boolean autoScale, ViewFilter vf) {

		int count = container.getChildCount();
		for (int i = 0; i < count; i++) {
			View child = container.getChildAt(i);
			if (child != null) {
				scaleView(child, autoScale, vf);
			}
		}
	}

	public static void scaleMargins(View v) {
		if (!(v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
			return;
		}

		ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();

		if (mlp == null) {
			return;
		}

		// Margins use the one-argument helpers, which apply the smaller of the two ratios on every
		// side; padding below works the same way.
		mlp.leftMargin = scaleWidth(mlp.leftMargin);
		mlp.topMargin = scaleHeight(mlp.topMargin);
		mlp.rightMargin = scaleWidth(mlp.rightMargin);
		mlp.bottomMargin = scaleHeight(mlp.bottomMargin);
	}

	public static void scalePadding(View v) {

		int pL = v.getPaddingLeft();
		int pT = v.getPaddingTop();
		int pR = v.getPaddingRight();
		int pB = v.getPaddingBottom();

		pL = scaleWidth(pL);
		pT = scaleHeight(pT);
		pR = scaleWidth(pR);
		pB = scaleHeight(pB);

		v.setPadding(pL, pT, pR, pB);
	}

	public static void scaleSize(View v, boolean autoScale) {

		ViewGroup.LayoutParams lp = v.getLayoutParams();

		if (lp == null) {
			return;
		}

		// A square box uses the smaller ratio on both sides so it stays square: in the example
		// above, 100x100 becomes 187x187, while 100x50 becomes 200x93.
		boolean square = lp.width == lp.height;
		// Only positive sizes change, so MATCH_PARENT, WRAP_CONTENT and 0 keep their meaning.
		if (lp.width > 0) {
			lp.width = scaleWidth(lp.width, square);
		}

		if (lp.height > 0) {
			lp.height = scaleHeight(lp.height, square);
		}

		int minWidth = v.getMinimumWidth();
		int minHeight = v.getMinimumHeight();

		if (minWidth != 0) {
			v.setMinimumWidth(scaleWidth(minWidth, autoScale));
		}

		if (minHeight != 0) {
			v.setMinimumHeight(scaleHeight(minHeight, autoScale));
		}
	}

	public static void scaleTextSize(View v) {
		if (v instanceof TextView) {
			TextView tv = (TextView)v;
			float textSize = tv.getTextSize();
			// getTextSize returns pixels and the result is set back in pixels, so no density
			// factor is applied twice; 28 px becomes about 53.4 px at a 1.906 ratio.
			textSize *= diagonalScale;
			tv.setIncludeFontPadding(false);

			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		}
	}


	public static int scaleWidth(int w) {
		return scaleWidth(w, true);
	}

	/**
	 * 
	 * @param w
	 * @param autoScale 为true时按宽高缩放比例中较小者缩放，否则只按照宽度进行缩放
	 * 						
	 * @return
	 */
	public static int scaleWidth(int w, boolean autoScale) {

		// 0, 1 and negative values such as the layout constants pass through unchanged.
		if (w < 2) {
			return w;
		}

		float s = autoScale ? Math.min(widthScale, heightScale)
				: widthScale;

		// The cast truncates, so 50 at 1.875 gives 93, not 94.
		return (int) (w * s);
	}

	public static int scaleHeight(int h) {
		return scaleHeight(h, true);
	}

	public static int scaleHeight(int h, boolean autoScale) {

		if (h < 2) {
			return h;
		}

		float s = autoScale ? Math.min(widthScale, heightScale)
				: heightScale;

		return (int) (h * s);
	}
}
