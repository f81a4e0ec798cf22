/*
 * Base for the app's screens. onCreate installs a shared frame layout with a title bar, content
 * area, bottom area, loading view and two error views, registers a finish broadcast receiver and
 * pushes the activity onto ActivityStack. Subclasses add their screen with addContentLayout and
 * set up the title bar through the title and left or right button helpers. Resume and pause report
 * to Umeng and to ActivityStack's foreground tracking, and onDestroy unregisters the receiver and
 * removes the activity from the stack. The error views route taps to onRetry, which subclasses
 * override to reload after showErrorView has removed their content.
 */
package com.fensato.www.base;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fensato.www.R;
import com.fensato.www.custom.NavigationBar;
import com.fensato.www.utils.config.AppInfo;
import com.brasanix.tools.util.ScreenUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.lifecycle.ITrackerHelper;
import com.sensorsdata.analytics.android.sdk.lifecycle.ITrackerIgnore;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public abstract class JGActivityBase extends AppCompatActivity implements BaseActivityCallbacks, ITrackerHelper, ITrackerIgnore {
    /**
     * 中间部分的Layout
     */
    protected ViewGroup contentLayout = null;
    /**
     * 上方标题
     */
    protected NavigationBar navigationBar = null;
    /**
     * 底部
     */
    protected ViewGroup bottomLayout = null;
    /**
     * Parent of the navigation bar; each title and button helper makes it visible.
     */
    protected ViewGroup titleLayout = null;
    protected LayoutInflater layoutInflater = null;

    protected RelativeLayout baseLayout;
    protected InputMethodManager inputMethodManager;

    private View loadingView = null;

    /**
     * 默认左边的按钮
     */
    private TextView leftTextView = null;
    private LinearLayout leftButtonLayout = null;

    private TextView rightTextView = null;

    protected Handler mHandler = null;

    public ImmersionBar statusBarHelper;
    protected ImageView errorImage;

    private View dataErrorView;
    private View netErrorView;
    /**
     * Set when the network error view is shown or the connection drops; NetworkChangeReceiver
     * clears it after restoring content on reconnect.
     */
    boolean netErrorShown = false;

    /**
     * 默认在Create的时候进行判断,当没有网络的时候显示异常页面
     */
    private boolean checkNetworkOnCreate = true;
    public Dialog loadingDialog = null;

    protected String title = "";

    /**
     * Read in onCreate after super.onCreate, so a subclass turns the status bar styling off by
     * setting this in its field initializer, its constructor, or its own onCreate before calling
     * super.
     */
    protected boolean statusBarEnabled = true;

    /**
     * The view added by addContentLayout; null until then, and BackClickListener reads its
     * context.
     */
    View contentView = null;

    private BroadcastReceiver finishReceiver = new FinishReceiver(this);
    private BroadcastReceiver networkReceiver = new NetworkChangeReceiver(this);
    /**
     * Counter checked by dismissLoading; the loading view is hidden once it is at zero or below.
     */
    private int loadingCount = 0;
    /**
     * One listener serves both error views and tells them apart by view id.
     */
    final View.OnClickListener retryClickListener = new RetryClickListener(this);

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // An embedded activity uses its parent's inflater, otherwise its own.
        Context context = this.getParent() != null ? this.getParent() : this;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Unregistered in onDestroy; the pair must stay balanced or unregisterReceiver throws
        // IllegalArgumentException.
        registerReceiver(finishReceiver, new IntentFilter(""));
        // Every view lookup below depends on this frame layout being set first.
        setContentView(R.layout.activitybase_layout);
        ActivityStack.getInstance().pushActivity(this);
        baseLayout = findViewById(R.id.base_layout);
        contentLayout = findViewById(R.id.my_form_base_context);
        titleLayout = findViewById(R.id.my_form_base_title);
        navigationBar = findViewById(R.id.my_form_base_title_context);
        bottomLayout = findViewById(R.id.my_form_base_bottom);
        // The left and right buttons are inflated once here and reused by every later button call.
        leftButtonLayout = (LinearLayout) inflateLayout(R.layout.navigationbar_back_button);
        leftTextView = leftButtonLayout.findViewById(R.id.tv_left);
        rightTextView = (TextView) inflateLayout(R.layout.navigationbar_normal_button);
        loadingView = findViewById(R.id.my_form_base_loading);
        // Must follow setContentView, since it looks up the error views and may show the network
        // error at once.
        initErrorViews();
        errorImage = findViewById(R.id.iv_error_bt);
        statusBarHelper = ImmersionBar.with(this);
        if (statusBarEnabled) {
            setupStatusBar();
        }
    }

    /**
     * White status bar with dark status-bar text, the gradient title background, and a title bar
     * sized to the status-bar height.
     */
    protected void setupStatusBar() {
        statusBarHelper.statusBarColor(R.color.white);
        statusBarHelper.statusBarDarkFont(true);
        statusBarHelper.init();
        setTitleBackground(R.drawable.bg_home_gradient);
        adjustTitleBarHeight();
    }

    public void adjustTitleBarHeight() {
        View title = findViewById(R.id.title_bar);
        ViewGroup.LayoutParams params = title.getLayoutParams();
        // Changes the existing LayoutParams in place without requestLayout, so the new height is
        // applied at the next layout pass, such as the first one after onCreate.
        params.height = ScreenUtils.getStatusBarHeight(this);
    }

    public void setTitleBackground(@DrawableRes int resId) {
        if (titleLayout != null)
            titleLayout.setBackgroundResource(resId);
    }

    protected void addContentLayout(int layoutId) {
        // Inflated without a parent, so the XML root's layout params are dropped and the content
        // is made to fill contentLayout.
        contentView = inflateLayout(layoutId);
        contentLayout.addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    protected void removeContentView() {
        // Removes only the view added by addContentLayout; other children of contentLayout stay.
        if (contentView != null) {
            contentLayout.removeView(contentView);
        }
    }

    protected NavigationBar getNavigationBar() {
        return navigationBar;
    }

    protected void showTitleBar() {
        titleLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the whole title bar.
     */
    protected void refreshImage() {
        titleLayout.setVisibility(View.GONE);
    }

    protected void setTitle(String title) {
        // Fixed 333333 colour resource and 18sp via setTitleText2.
        setTitleText2(title, getResources().getColor(R.color.color_333333));
    }

    @SuppressWarnings("unused")
    protected void addTitleText(String title, int color, int padding, int textSize) {
        titleLayout.setVisibility(View.VISIBLE);
        TextView txt = new TextView(this);
        txt.setGravity(Gravity.CENTER);
        txt.setTextColor(color);
        txt.setText(title);
        txt.setTextSize(textSize);
        txt.setSingleLine();
        txt.setEllipsize(TextUtils.TruncateAt.END);
        // Replaces the navigation bar's current title view; textSize is in sp, the TextView
        // default unit.
        navigationBar.setTitleView(txt);
    }

    protected void setTitleText2(String title, int color) {
        titleLayout.setVisibility(View.VISIBLE);
        TextView txt = new TextView(this);
        txt.setGravity(Gravity.CENTER);
        txt.setTextColor(color);
        txt.setText(title);
        txt.setTextSize(18);
        txt.setSingleLine();
        txt.setEllipsize(TextUtils.TruncateAt.END);
        navigationBar.setTitleView(txt);
    }

    protected void setLeftButton(OnClickListener listener, int viewId) {
        // Passes empty text and the -1 sentinel, so no background is set.
        setLeftButtonWithText(listener, viewId, "", -1);
    }

    /**
     * The text view and its layout are shared, so each call overwrites the previous id, text and
     * background; the listener goes on the layout, so the whole area is clickable, and -1 keeps
     * the current background.
     */
    protected void setLeftButtonWithText(OnClickListener listener, int viewId, String title, int background) {
        titleLayout.setVisibility(View.VISIBLE);
        leftTextView.setId(viewId);
        leftTextView.setText(title);
        leftTextView.setTextColor(Color.WHITE);
        if (background != -1) {
            leftTextView.setBackgroundResource(background);
        }
        getNavigationBar().setLeftView(leftButtonLayout);
        leftButtonLayout.setOnClickListener(listener);
    }

    protected void setRightTextButtonWithColor(OnClickListener listener, int viewId, String title, int fontcolor) {
        setRightTextButtonColored(listener, viewId, title, -1, fontcolor);
    }

    protected void setRightImageButton(OnClickListener listener, int viewId, int rightImage, int bgResID, String desc) {
        // Creates a new ImageView on each call, unlike the text buttons, which reuse one view.
        ImageView image = new ImageView(this);
        image.setId(viewId);
        image.setBackgroundResource(bgResID);
        image.setImageResource(rightImage);
        getNavigationBar().addRightView(image);
        titleLayout.setVisibility(View.VISIBLE);

        image.setOnClickListener(listener);
    }

    protected void setRightTextButtonColored(OnClickListener listener, int viewId, String title, int background, int fontcolor) {
        // Font size fixed at 15sp.
        setRightTextButton(listener, viewId, title, background, 15, fontcolor);
    }

    protected void setRightTextButton(OnClickListener listener, int viewId, String title, int background, float fontsize, int fontcolor) {
        titleLayout.setVisibility(View.VISIBLE);
        rightTextView.setId(viewId);
        // An empty title hides the text, but a background other than -1 makes it visible again;
        // with an empty title and background -1 the button is added yet stays GONE.
        if (!TextUtils.isEmpty(title)) {
            rightTextView.setText(title);
            rightTextView.setTextSize(fontsize);
            rightTextView.setTextColor(fontcolor);
            rightTextView.setVisibility(View.VISIBLE);
        } else {
            rightTextView.setVisibility(View.GONE);
        }
        if (background != -1) {
            rightTextView.setBackgroundResource(background);
            rightTextView.setVisibility(View.VISIBLE);
        }
        getNavigationBar().addRightView(rightTextView);

        rightTextView.setOnClickListener(listener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Feeds ActivityStack's page stack so it can cancel a pending background check.
        ActivityStack.onActivityResumed(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Starts ActivityStack's two-second background check for this pause.
        ActivityStack.onActivityPaused(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            super.onConfigurationChanged(newConfig);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            }
        } catch (Exception e) {
        }
    }

    protected View inflateLayout(int id) {
        // A null root gives a view with no parent and no layout params from its XML root, so
        // callers add it with explicit params.
        return layoutInflater.inflate(id, null);
    }

    protected void setDefaultBackButton() {
        // Sets id 0 on the left text view; a tap hides the keyboard, logs the click and finishes.
        setLeftButton(new BackClickListener(this), 0);
    }

    /**
     * 隐藏键盘
     */
    public void hideSoftKeyboard() {
        try {
            // Acts only when the window has a decor view and some view holds focus; it uses the
            // focused view's window token, and any exception is swallowed.
            View view = getWindow().peekDecorView();
            if (view != null && getCurrentFocus() != null && getCurrentFocus().getApplicationWindowToken() != null) {
                InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                im.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 切换键盘的显示状态
     */
    protected void toggleSoftKeyboard() {
        try {
            View view = getWindow().peekDecorView();
            if (view != null && getCurrentFocus() != null && getCurrentFocus().getApplicationWindowToken() != null) {
                InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Flags 0 and HIDE_NOT_ALWAYS show the keyboard if it is hidden, and hide it if it
                // is shown and was not forced.
                im.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
        }
    }

    protected void hideLoading() {
        dismissLoading(false);
    }

    protected void dismissLoading(boolean forced) {
        // Decrements first, then a forced call resets the count to zero; either way the loading
        // view is hidden once the count is at or below zero.
        loadingCount--;
        if (forced)
            loadingCount = 0;
        if (loadingCount <= 0) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideInputMethodManager() {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's token, so it works without a focused view.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(
                    getWindow().getDecorView().getApplicationWindowToken(), 0);
        }
    }

    @Override
    public void finish() {
        // Hides the keyboard before the window goes away; onDestroy does the same.
        hideInputMethodManager();
        super.finish();
    }

    private void initErrorViews() {
        dataErrorView = findViewById(R.id.my_form_base_data_error);
        netErrorView = findViewById(R.id.my_form_base_net_error);
        dataErrorView.setOnClickListener(retryClickListener);
        netErrorView.setOnClickListener(retryClickListener);
        // checkNetworkOnCreate is true, so a screen opened offline starts on the network error
        // view.
        if (checkNetworkOnCreate && !isNetworkAvailable(this)) {
            showErrorView();
        }
    }

    public void launchActivityWithExtras(Class<?> target, boolean close, boolean anim, Object... extras) {
        Intent intent = new Intent(this, target);
        // extras alternate key and value, with keys taken via toString; an odd count throws
        // IllegalArgumentException.
        if (extras.length > 0) {
            if (extras.length % 2 != 0) {
                throw new IllegalArgumentException();
            }
            for (int i = 0; i < extras.length; i += 2) {
                // Integer, Long, Boolean and Float keep their type, and anything else is stored as
                // its toString String, so values must be non-null. Example: ("id", 5, "name", "a",
                // "rate", 1.5) gives an int id, a String name and the String "1.5" for the Double.
                Object data = extras[i + 1];
                if (data instanceof Integer) {
                    intent.putExtra(extras[i].toString(), Integer.valueOf(data.toString()));
                } else if (data instanceof Long) {
                    intent.putExtra(extras[i].toString(), Long.valueOf(data.toString()));
                } else if (data instanceof Boolean) {
                    intent.putExtra(extras[i].toString(), (Boolean) data);
                } else if (data instanceof Float) {
                    intent.putExtra(extras[i].toString(), (Float) data);
                } else {
                    intent.putExtra(extras[i].toString(), data.toString());
                }
            }
        }
        // With close set, this activity is finished before the new one is started.
        if (close) {
            finish();
        }
        if (anim) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        startActivity(intent);
    }

    public void launchActivity(Class<?> target, boolean close, boolean anim) {
        Intent intent = new Intent(this, target);
        if (close) {
            finish();
        }
        if (anim) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        startActivity(intent);
    }

    protected void showContent() {
        // Hides both error views; it does not re-add content that showErrorView removed.
        dataErrorView.setVisibility(View.GONE);
        netErrorView.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    protected void showErrorView() {
        // Drops the subclass content entirely, so a recovery through onRetry must add it again.
        removeContentView();
        dataErrorView = findViewById(R.id.my_form_base_data_error);
        netErrorView = findViewById(R.id.my_form_base_net_error);
        netErrorView.setVisibility(View.VISIBLE);
        contentLayout.removeAllViews();
        contentLayout.setVisibility(View.GONE);
        // Also counts as one loading dismissal.
        hideLoading();
        netErrorShown = true;
    }

    /**
     * Hook with no default work; RetryClickListener and NetworkChangeReceiver call it.
     */
    protected void onRetry() {
    }

    @Override
    protected void onDestroy() {
        hideInputMethodManager();
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(finishReceiver);
        if (statusBarHelper != null) {
            statusBarHelper.destroy();
        }
        //从栈中删除当前activity
        ActivityStack.removeActivity(this);
        // Debug builds pass the activity to the application engine's watch as it is destroyed.
        if (AppInfo.DEBUG) {
            BaseApplication.getEngine(this).watch(this);
        }
        super.onDestroy();
    }

    @Override
    public String getTrackName(Context context) {
        // Returns null name and properties by default; subclasses override these tracker hooks.
        return null;
    }

    @Override
    public Map<String, ?> getTrackProperties(Context context) {
        return null;
    }

    @Override
    public boolean isIgnored() {
        // The tracker does not ignore this activity unless a subclass overrides this.
        return false;
    }


    /**
     * Returns true as soon as any network from getAllNetworkInfo is CONNECTED, and false when the
     * ConnectivityManager is missing or none is connected.
     */
    public static boolean isNetworkAvailable(Context mContext) {

        ConnectivityManager cm = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo activeInfo = cm.getActiveNetworkInfo();
            if (activeInfo != null) {
                activeInfo.isAvailable();
            }
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void setRootBackgroundColor(@ColorRes int color) {
        if (baseLayout != null) {
            // color is a resource id, resolved to a colour value here.
            baseLayout.setBackgroundColor(getResources().getColor(color));
        }
    }
}
