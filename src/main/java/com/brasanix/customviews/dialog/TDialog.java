/*
 * Builder methods, many under several names, write straight into the fields of one TDialog, and
 * create or build returns that same instance. When shown, onCreateView uses the given view or
 * inflates layoutRes. onViewCreated runs bindView, then the builder's binder, then wires each
 * click id to the one listener, and onStart applies size, gravity, dim and animation to the
 * window. These fields are plain instance state, so a dialog that the system restores has none of
 * them.
 */
package com.brasanix.customviews.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.brasanix.customviews.dialog.base.BindViewHolder;
import com.brasanix.customviews.dialog.listener.DialogViewBinder;
import com.brasanix.customviews.dialog.listener.DialogViewClickListener;

/**
 * A dialog fragment set up by its Builder: a layout (or a ready view), its size, place, dim and
 * animation, a binder that fills the views, and the views whose clicks go to one listener.
 */
public class TDialog extends DialogFragment {

    int layoutRes;
    View dialogView;
    /**
     * In pixels; 0 or less lets the window wrap its content, and height works the same way.
     */
    int width;
    int height;
    int gravity = Gravity.CENTER;
    /**
     * Window dim behind the dialog, from 0 (none) to 1 (full).
     */
    float dimAmount = 0.2f;
    boolean cancelableOutside = true;
    int animationRes;
    String tag = "TDialog";
    /**
     * Looked up in the content view; ids with no view there are skipped.
     */
    int[] clickIds;
    DialogViewBinder viewBinder;
    DialogViewClickListener viewClickListener;
    DialogInterface.OnDismissListener dismissListener;
    /**
     * Set by the Builder; show needs it.
     */
    FragmentManager fragmentManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(cancelableOutside);
        View view = dialogView;
        if (savedInstanceState != null) {
            // Rebuilt by the system after a rotation or a restart, the dialog has lost what its
            // Builder set (layout, binder and listeners), so it closes instead of showing.
            dismissAllowingStateLoss();
            return null;
        }
        // A ready view that still has a parent, for example from an earlier show, is detached
        // first, since a view with a parent can't be added again.
        if (view == null) {
            view = inflater.inflate(layoutRes, container, false);
        } else if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One holder serves the subclass hook, the builder's binder and every click callback.
        final BindViewHolder holder = new BindViewHolder(view);
        // The subclass binds first, so the builder's binder runs after it and can overwrite what
        // it set.
        bindView(holder);
        if (viewBinder != null) {
            viewBinder.bindView(holder);
        }
        if (clickIds != null) {
            for (int id : clickIds) {
                View clickView = holder.getView(id);
                if (clickView != null) {
                    clickView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener is read at each click, so one set later still applies;
                            // with none set, clicks do nothing.
                            if (viewClickListener != null) {
                                viewClickListener.onViewClick(holder, v, TDialog.this);
                            }
                        }
                    });
                }
            }
        }
    }

    /** What a kind of TDialog binds itself before the builder's binder runs. */
    protected void bindView(BindViewHolder holder) {
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        // A transparent window background, so only the layout's own drawing shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width > 0 ? width : WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = height > 0 ? height : WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = gravity;
        params.dimAmount = dimAmount;
        window.setAttributes(params);
        // 0 keeps the window's default animation.
        if (animationRes != 0) {
            window.setWindowAnimations(animationRes);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The fragment's own dismiss handling runs before the builder's listener.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    public TDialog show() {
        // commitAllowingStateLoss adds the dialog even after the host has saved its state, where
        // commit would throw. Such a dialog is not kept if that state is restored.
        fragmentManager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        return this;
    }

    public TDialog showDialog() {
        return show();
    }

    static int screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static class Builder {

        /**
         * Each Builder owns one new TDialog and create returns it every time, so one Builder
         * yields one dialog.
         */
        final TDialog dialog;

        public Builder(FragmentManager fragmentManager) {
            this(new TDialog(), fragmentManager);
        }

        /**
         * Lets a subclass Builder supply its own TDialog, for example one that overrides bindView.
         */
        protected Builder(TDialog dialog, FragmentManager fragmentManager) {
            this.dialog = dialog;
            dialog.fragmentManager = fragmentManager;
        }

        public Builder setLayoutRes(int layoutRes) {
            dialog.layoutRes = layoutRes;
            return this;
        }

        public Builder setLayout(int layoutRes) {
            return setLayoutRes(layoutRes);
        }

        public Builder setLayoutId(int layoutRes) {
            return setLayoutRes(layoutRes);
        }

        public Builder setDialogView(View view) {
            dialog.dialogView = view;
            return this;
        }

        public Builder setView(View view) {
            return setDialogView(view);
        }

        public Builder setContentView(View view) {
            return setDialogView(view);
        }

        public Builder setLayoutView(View view) {
            return setDialogView(view);
        }

        public Builder setOnBindViewListener(DialogViewBinder binder) {
            dialog.viewBinder = binder;
            return this;
        }

        public Builder setViewBinder(DialogViewBinder binder) {
            return setOnBindViewListener(binder);
        }

        public Builder setBinder(DialogViewBinder binder) {
            return setOnBindViewListener(binder);
        }

        public Builder setBindView(DialogViewBinder binder) {
            return setOnBindViewListener(binder);
        }

        public Builder setOnViewListener(DialogViewBinder binder) {
            return setOnBindViewListener(binder);
        }

        public Builder addOnClickListener(int[] ids) {
            // Replaces any ids set before rather than adding to them.
            dialog.clickIds = ids;
            return this;
        }

        public Builder addOnClickListener(int id, int... ids) {
            // Puts id in front: (5, 7, 9) becomes {5, 7, 9}.
            int[] all = new int[ids.length + 1];
            all[0] = id;
            System.arraycopy(ids, 0, all, 1, ids.length);
            return addOnClickListener(all);
        }

        public Builder setClickViewIds(int[] ids) {
            return addOnClickListener(ids);
        }

        public Builder setClickViewIds(int id, int... ids) {
            return addOnClickListener(id, ids);
        }

        public Builder setClickIds(int... ids) {
            return addOnClickListener(ids);
        }

        public Builder setViewOnclickListener(int... ids) {
            return addOnClickListener(ids);
        }

        public Builder setOnViewClickListener(DialogViewClickListener listener) {
            dialog.viewClickListener = listener;
            return this;
        }

        public Builder setClickListener(DialogViewClickListener listener) {
            return setOnViewClickListener(listener);
        }

        public Builder setViewClickListener(DialogViewClickListener listener) {
            return setOnViewClickListener(listener);
        }

        public Builder setListener(DialogViewClickListener listener) {
            return setOnViewClickListener(listener);
        }

        public Builder setOnDialogClickListener(DialogViewClickListener listener) {
            return setOnViewClickListener(listener);
        }

        public Builder setWidth(int width) {
            dialog.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            dialog.height = height;
            return this;
        }

        /** Width as a share of the screen's width. */
        public Builder setScreenWidthAspect(Context context, float aspect) {
            // Example: a 1080 px screen with 0.8 gives 864 px; the cast drops any fraction.
            dialog.width = (int) (screenWidth(context) * aspect);
            return this;
        }

        public Builder setScreenHeightAspect(Context context, float aspect) {
            dialog.height = (int) (context.getResources().getDisplayMetrics().heightPixels * aspect);
            return this;
        }

        public Builder setWidth(Context context, float aspect) {
            return setScreenWidthAspect(context, aspect);
        }

        public Builder setWidthAspect(Context context, float aspect) {
            return setScreenWidthAspect(context, aspect);
        }

        public Builder setScreenWidthRatio(Context context, float aspect) {
            return setScreenWidthAspect(context, aspect);
        }

        public Builder setWidthRatio(Context context, float aspect) {
            return setScreenWidthAspect(context, aspect);
        }

        public Builder setWidthScale(Context context, float aspect) {
            return setScreenWidthAspect(context, aspect);
        }

        public Builder setDimAmount(Context context, float aspect) {
            return setScreenWidthAspect(context, aspect);
        }

        public Builder setBackgroundDim(Context context, float aspect) {
            return setScreenWidthAspect(context, aspect);
        }

        public Builder setBackgroundAlpha(Context context, float aspect) {
            return setScreenWidthAspect(context, aspect);
        }

        public Builder setDim(Context context, float aspect) {
            return setScreenWidthAspect(context, aspect);
        }

        public Builder setGravity(int gravity) {
            dialog.gravity = gravity;
            return this;
        }

        public Builder setDimAmount(float dimAmount) {
            dialog.dimAmount = dimAmount;
            return this;
        }

        public Builder setDimValue(float dimAmount) {
            return setDimAmount(dimAmount);
        }

        public Builder setCancelable(boolean cancelable) {
            // Applied to the fragment at once, unlike the other setters, which only fill fields
            // read later.
            dialog.setCancelable(cancelable);
            return this;
        }

        public Builder setCancelableOutside(boolean cancelableOutside) {
            // Read in onCreateView, so it counts only when set before showing.
            dialog.cancelableOutside = cancelableOutside;
            return this;
        }

        public Builder setCancelOutside(boolean cancelableOutside) {
            return setCancelableOutside(cancelableOutside);
        }

        public Builder setDialogAnimationRes(int animationRes) {
            dialog.animationRes = animationRes;
            return this;
        }

        public Builder setAnimStyle(int animationRes) {
            return setDialogAnimationRes(animationRes);
        }

        public Builder setAnimationStyle(int animationRes) {
            return setDialogAnimationRes(animationRes);
        }

        public Builder setAnimationRes(int animationRes) {
            return setDialogAnimationRes(animationRes);
        }

        public Builder setTag(String tag) {
            // The fragment tag that show adds the dialog under.
            dialog.tag = tag;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            dialog.dismissListener = listener;
            return this;
        }

        public TDialog create() {
            // The dialog is filled but not yet shown; call show on it.
            return dialog;
        }

        public TDialog build() {
            return create();
        }
    }
}
