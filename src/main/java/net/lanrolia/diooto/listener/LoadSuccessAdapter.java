/*
 * Turns a display call into a load-success callback: instead of calling the superclass display, it
 * hands the new drawable to the listener set through setListener.
 */
package net.lanrolia.diooto.listener;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

import me.panpf.sketch.SketchView;

/**
 * 功能描述：用于实现图片加载成功的回调
 */
public class LoadSuccessAdapter extends me.panpf.sketch.b.a_2 {

    //加载成功监听器
    public interface OnLoadingSuccessListener {
        void onSuccess(Drawable drawable);
    }

    private OnLoadingSuccessListener listener;

    public void setListener(OnLoadingSuccessListener onLoadingSuccessfulLesenner) {
        this.listener = onLoadingSuccessfulLesenner;
    }

    @Override
    public void display(@NonNull SketchView sketchView, @NonNull Drawable newDrawable) {
        // A null drawable is dropped, and with no listener set nothing happens at all.
        if (newDrawable == null) return;
        if (listener != null) listener.onSuccess(newDrawable);
    }

}
