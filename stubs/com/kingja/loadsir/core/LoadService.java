/*
 * Stand-in for LoadService of LoadSir 1.3 (not served by the registry). It puts a LoadLayout in
 * the target's place, holding the target and the state pages, and shows one of them at a time.
 */
package com.kingja.loadsir.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Wrapping happens once, in the constructor: an Activity target means the first child of its
 * content view, and any target that is neither an Activity nor a View throws. Each callback class
 * is made through its no-argument constructor on first use and kept, so its page is inflated and
 * added to the frame once. The page stays hidden until showCallback makes it the only visible
 * child.
 */
public class LoadService<T> {
    private final LoadLayout loadLayout;
    private final View target;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();

    LoadService(Object target, Callback.OnReloadListener onReloadListener) {
        if (target instanceof Activity) {
            ViewGroup content = ((Activity) target).findViewById(android.R.id.content);
            this.target = content.getChildAt(0);
        } else if (target instanceof View) {
            this.target = (View) target;
        } else {
            throw new IllegalArgumentException("LoadSir: no target to wrap: " + target);
        }
        this.onReloadListener = onReloadListener;
        loadLayout = new LoadLayout(this.target.getContext());
        ViewGroup parent = (ViewGroup) this.target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(this.target);
            ViewGroup.LayoutParams params = this.target.getLayoutParams();
            parent.removeView(this.target);
            parent.addView(loadLayout, index, params);
        }
        loadLayout.addView(this.target, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public LoadLayout getLoadLayout() {
        return loadLayout;
    }

    /** Shows the target for SuccessCallback, else the page of that callback over it. */
    public void showCallback(Class<? extends Callback> callback) {
        View shown = callback == SuccessCallback.class ? target : pageOf(callback);
        for (int i = 0; i < loadLayout.getChildCount(); i++) {
            View child = loadLayout.getChildAt(i);
            child.setVisibility(child == shown ? View.VISIBLE : View.GONE);
        }
    }

    /** Lets the transport fill that callback's page. */
    public LoadService<T> setCallBack(Class<? extends Callback> callback, Transport transport) {
        transport.order(loadLayout.getContext(), pageOf(callback));
        return this;
    }

    private View pageOf(Class<? extends Callback> type) {
        Callback callback = callbacks.get(type);
        if (callback == null) {
            try {
                callback = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("LoadSir: cannot make " + type.getName(), e);
            }
            callbacks.put(type, callback);
        }
        View page = callback.getRootView(loadLayout.getContext(), onReloadListener);
        if (page.getParent() == null) {
            page.setVisibility(View.GONE);
            loadLayout.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return page;
    }
}
