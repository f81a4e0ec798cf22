/*
 * Stand-in for Callback of LoadSir 1.3 (com.kingja.loadsir), which the registry does not serve:
 * one state page (empty, error, loading...) that a LoadService can show over its target.
 */
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class Callback {
    private View rootView;

    public interface OnReloadListener {
        void onReload(View v);
    }

    /** The page's layout. */
    protected abstract int onCreateView();

    /** True when a click on the page is handled here and asks for no reload. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** The page, inflated once; a click on it asks the listener to reload. */
    public View getRootView(Context context, final OnReloadListener listener) {
        if (rootView == null) {
            final View view = LayoutInflater.from(context).inflate(onCreateView(), null);
            view.setOnClickListener(v -> {
                if (!onReloadEvent(context, v) && listener != null) {
                    listener.onReload(v);
                }
            });
            rootView = view;
        }
        return rootView;
    }
}
