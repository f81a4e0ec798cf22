/*
 * Stand-in for gyf ImmersionBar 2.3 (com.gyf.barlibrary), which no registry here serves: sets up
 * a screen's system bars on its window. Settings gather in BarParams until init() applies them;
 * destroy() forgets the screen. Written under the library's own names; the shrunk calls in the
 * tree read: c(activity) and a(fragment) = with, b(activity) = getStatusBarHeight,
 * a(colorRes) = statusBarColor, a(boolean) = statusBarDarkFont, d(boolean) = fitsSystemWindows,
 * c(view) = titleBar, l() = transparentStatusBar, g() = init, a() = destroy; and in the live
 * screens, k() = transparentBar, b(boolean) = fullScreen, c(boolean) = keyboardEnable.
 */
package com.gyf.barlibrary;

import android.app.Activity;
import android.database.ContentObserver;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.annotation.ColorRes;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.fensato.www.utils.bar.BarParams;
import com.fensato.www.utils.bar.KeyboardPatch;
import com.fensato.www.utils.bar.NavigationBarObserver;

import java.util.HashMap;
import java.util.Map;

public class ImmersionBar {

    private static final Map<Activity, ImmersionBar> BARS = new HashMap<>();

    public final Activity activity;
    public final Window window;
    public final ViewGroup decorView;
    public final ViewGroup contentView;
    public final BarConfig navigationBar;
    public final BarParams barParams = new BarParams();

    private ImmersionBar(Activity activity) {
        this.activity = activity;
        window = activity.getWindow();
        decorView = (ViewGroup) window.getDecorView();
        contentView = decorView.findViewById(android.R.id.content);
        navigationBar = new BarConfig(activity);
    }

    /**
     * The bar settings of the activity, the same object until destroy().
     */
    public static ImmersionBar with(Activity activity) {
        ImmersionBar bar = BARS.get(activity);
        if (bar == null) {
            bar = new ImmersionBar(activity);
            BARS.put(activity, bar);
        }
        return bar;
    }

    public static ImmersionBar with(Fragment fragment) {
        return with(fragment.getActivity());
    }

    public static int getStatusBarHeight(Activity activity) {
        return new BarConfig(activity).getStatusBarHeight();
    }

    public ImmersionBar statusBarColor(@ColorRes int colorRes) {
        barParams.statusBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        barParams.statusBarColor = Color.TRANSPARENT;
        return this;
    }

    public ImmersionBar transparentBar() {
        barParams.statusBarColor = Color.TRANSPARENT;
        barParams.navigationBarColor = Color.TRANSPARENT;
        return this;
    }

    /**
     * True lets the content run under the navigation bar, which gets no bar of its own.
     */
    public ImmersionBar fullScreen(boolean fullScreen) {
        barParams.fullScreen = fullScreen;
        return this;
    }

    public ImmersionBar navigationBarColor(@ColorRes int colorRes) {
        barParams.navigationBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    /**
     * Dark icons and text on the status bar, for a light bar colour.
     */
    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        barParams.darkFont = darkFont;
        return this;
    }

    /**
     * True keeps the content below the status bar; false lets it run under the bar.
     */
    public ImmersionBar fitsSystemWindows(boolean fits) {
        barParams.statusBarFit = fits;
        return this;
    }

    /**
     * The title bar that the content runs under: it is lowered by the status bar's height.
     */
    public ImmersionBar titleBar(View view) {
        barParams.titleBarView = view;
        return this;
    }

    public ImmersionBar titleBar(@IdRes int viewId) {
        return titleBar(activity.findViewById(viewId));
    }

    public ImmersionBar hideBar(BarHide barHide) {
        barParams.hideBarFlag = barHide;
        return this;
    }

    /**
     * Keeps the focused field above the soft keyboard, which a window drawn under the status bar
     * does not do by itself.
     */
    public ImmersionBar keyboardEnable(boolean enable) {
        barParams.keyboardEnabled = enable;
        return this;
    }

    public ImmersionBar setOnKeyboardListener(OnKeyboardListener listener) {
        barParams.statusBarPatch = listener;
        return this;
    }

    /**
     * Applies the settings to the window.
     */
    public void init() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(barParams.statusBarColor);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (barParams.darkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        switch (barParams.hideBarFlag) {
            case FLAG_HIDE_STATUS_BAR:
                flags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
                break;
            case FLAG_HIDE_NAVIGATION_BAR:
                flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                break;
            case FLAG_HIDE_BAR:
                flags |= View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                break;
            default:
                break;
        }
        decorView.setSystemUiVisibility(flags);
        int statusBarHeight = navigationBar.getStatusBarHeight();
        contentView.setPadding(0, barParams.statusBarFit ? statusBarHeight : 0, 0, 0);
        View titleBar = barParams.titleBarView;
        if (titleBar != null && titleBar.getTag() == null) {
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + statusBarHeight,
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
            titleBar.setTag(barParams);
        }
        setUpNavigationBar();
        if (barParams.keyboardEnabled && barParams.keyboardPatch == null) {
            barParams.keyboardPatch = new KeyboardPatch(this);
            barParams.keyboardPatch.enable();
        }
    }

    /**
     * A bar of navigationBarColor behind the system navigation bar, which the content keeps clear
     * of; it follows the system setting that shrinks the navigation bar away.
     */
    private void setUpNavigationBar() {
        boolean hidden = barParams.hideBarFlag == BarHide.FLAG_HIDE_NAVIGATION_BAR
                || barParams.hideBarFlag == BarHide.FLAG_HIDE_BAR;
        if (hidden || barParams.fullScreen || !navigationBar.hasNavigationBar()) {
            return;
        }
        if (barParams.navigationBarView == null) {
            barParams.navigationBarView = new View(activity);
            FrameLayout.LayoutParams params = navigationBar.isNavigationAtBottom()
                    ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, navigationBar.getNavigationBarHeight(), Gravity.BOTTOM)
                    : new FrameLayout.LayoutParams(navigationBar.getNavigationBarWidth(), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END);
            decorView.addView(barParams.navigationBarView, params);
            barParams.navigationBarObserver = new NavigationBarObserver(this, new Handler(Looper.getMainLooper()));
            activity.getContentResolver().registerContentObserver(
                    Settings.System.getUriFor("navigationbar_is_min"), true, barParams.navigationBarObserver);
        }
        barParams.navigationBarView.setBackgroundColor(barParams.navigationBarColor);
        barParams.navigationBarObserver.onChange(false);
    }

    /**
     * Forgets the activity's settings; call it when the screen goes away.
     */
    public void destroy() {
        BARS.remove(activity);
        ContentObserver observer = barParams.navigationBarObserver;
        if (observer != null) {
            activity.getContentResolver().unregisterContentObserver(observer);
        }
        if (barParams.keyboardPatch != null) {
            barParams.keyboardPatch.disable();
        }
    }
}
