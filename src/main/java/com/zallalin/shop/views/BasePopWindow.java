/*
 * Full-screen popup base that inflates a shared layout with a background layer and a content
 * frame; subclasses put their own view into the frame with addContentView. showWithAnimation shows
 * the window and animates both layers in, while dismissWithAnimation plays exit animations and
 * gives this popup to a listener on the background fade. The context must be an Activity, because
 * both methods cast it to check its state.
 */
package com.zallalin.shop.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.zallalin.shop.R;

public class BasePopWindow extends PopupWindow {
    protected Context context;
    protected View rootView;
    public RelativeLayout backgroundLayout;
    protected FrameLayout contentLayout;

    /**
     * The views are built during construction, so subclass constructors can call addContentView
     * and setOnTouchDismiss as soon as super returns.
     */
    public BasePopWindow(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(R.layout.layout_base_pop, null);
        setContentView(rootView);
        backgroundLayout = rootView.findViewById(R.id.pop_background);
        contentLayout = rootView.findViewById(R.id.pop_content_layout);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The fully transparent drawable means only the inflated layout is drawn.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void addContentView(View contentView) {
        // Added content fills the frame's width and takes its own height.
        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentLayout.addView(contentView, params);
    }

    /**
     * Touches on the root view go to a listener built from this popup and the given content view.
     */
    public void setOnTouchDismiss(View contentView) {
        rootView.setOnTouchListener(new PopOutsideTouchListener(this, contentView));
    }

    public void showWithAnimation(View parent, int gravity, int x, int y) {
        // Returns without showing while the activity is finishing or destroyed, since adding a
        // window for such an activity can throw.
        if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())
            return;
        showAtLocation(parent, gravity, x, y);
        Animation alpha = AnimationUtils.loadAnimation(context, R.anim.popup_enter_alpha);
        backgroundLayout.startAnimation(alpha);
        Animation translate = AnimationUtils.loadAnimation(context, R.anim.pop_view_enter);
        contentLayout.startAnimation(translate);
    }

    public void dismissWithAnimation() {
        if (((Activity) context).isFinishing() && ((Activity) context).isDestroyed())
            return;
        // Any enter animation still running is cleared before the exit animations start.
        backgroundLayout.clearAnimation();
        contentLayout.clearAnimation();

        Animation alphaOut = AnimationUtils.loadAnimation(context, R.anim.popup_exit_alpha);
        Animation translateOut = AnimationUtils.loadAnimation(context, R.anim.popup_exit);

        backgroundLayout.startAnimation(alphaOut);
        contentLayout.startAnimation(translateOut);
        // The listener is attached to the background fade only; the content slide carries none.
        alphaOut.setAnimationListener(new DismissAnimationListener(this));
    }
}
