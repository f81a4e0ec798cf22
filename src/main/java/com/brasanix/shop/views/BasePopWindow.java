/*
 * Provides a full-screen popup shell whose layout has a background layer and a frame into which
 * subclasses add their own content. Showing and hiding run paired animations on those two layers:
 * a fade on the background and an enter or exit animation on the content. The context is cast to
 * Activity when showing or dismissing, so it must be one. Subclasses call addContentView and
 * setTouchDismissView from their constructors, after this class has inflated its layout.
 */
package com.brasanix.shop.views;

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

import com.brasanix.shop.R;

public class BasePopWindow extends PopupWindow {

    protected FrameLayout contentLayout;

    public RelativeLayout backgroundLayout;

    protected Context context;

    protected View contentView;

    public BasePopWindow(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView(){
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_base_pop,null);
        setContentView(contentView);
        backgroundLayout = (RelativeLayout) contentView.findViewById(R.id.pop_background);
        contentLayout = (FrameLayout) contentView.findViewById(R.id.pop_content_layout);
        // Resize mode lets the layout shrink when the soft keyboard opens. The match-parent size
        // and the fully transparent drawable make the window cover the screen while showing only
        // what the layout draws.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void addContentView(View view){
        // Content fills the width and takes only the height it needs; each call adds another child
        // rather than replacing the previous one.
        FrameLayout.LayoutParams params = new  FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentLayout.addView(view,params);
    }

    public void showWithAnimation(View rootView, int gravity, int x, int y){
        // Showing on a finishing or destroyed activity is skipped silently.
        if (((Activity)context).isFinishing()||((Activity)context).isDestroyed()){
            return;
        }
        showAtLocation(rootView,gravity,x,y);

        Animation backgroundAinimation = AnimationUtils.loadAnimation(context,R.anim.popup_enter_alpha);
        backgroundLayout.startAnimation(backgroundAinimation);


        Animation enterAnimation = AnimationUtils.loadAnimation(context,R.anim.pop_view_enter);
        contentLayout.startAnimation(enterAnimation);

    }

    public void dismissWithAnimation(){

        if (((Activity)context).isFinishing()&&((Activity)context).isDestroyed()){
            return;
        }
        // Clearing first stops any enter animation that is still running, so the exit animations
        // start from a settled state.
        backgroundLayout.clearAnimation();
        contentLayout.clearAnimation();

        Animation backgroundAnim = AnimationUtils.loadAnimation(context,R.anim.popup_exit_alpha);
        Animation  alphaAnim = AnimationUtils.loadAnimation(context,R.anim.popup_exit);
        backgroundLayout.startAnimation(backgroundAnim);
        contentLayout.startAnimation(alphaAnim);
        // This method never calls dismiss itself; closing is handed to AnimationExitListener,
        // which is registered on the background fade.
        backgroundAnim.setAnimationListener(new AnimationExitListener(this));
    }

    public void setTouchDismissView(View view){
        // Touches on the whole popup layout go to TouchDismissListener together with the given
        // view, which subclasses pass as their content panel.
        contentView.setOnTouchListener(new TouchDismissListener(this,view));
    }





}
