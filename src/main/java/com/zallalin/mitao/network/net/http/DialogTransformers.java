package com.zallalin.mitao.network.net.http;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.zallalin.mitao.network.net.dialog.DialogUtils;

import io.reactivex.ObservableTransformer;

import java.lang.ref.WeakReference;

public class DialogTransformers {

    /**
     * The dialog is shown right away, when the transformer is built rather than on subscribe, and
     * only while the activity is alive. The returned transformer dismisses it on an item, an
     * error, the end of the stream or its disposal.
     */
    public static <T> ObservableTransformer<T, T> withDialog(@NonNull Activity activity, String msg) {
        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        Activity weakAvtivity = activityWeakReference.get();
        DialogUtils dialogUtils = new DialogUtils();
        if (weakAvtivity != null && !weakAvtivity.isFinishing() && !weakAvtivity.isDestroyed()) {
            dialogUtils.show(weakAvtivity);
        }
        return new DialogTransformer(activityWeakReference, dialogUtils);
    }

    public static <T> ObservableTransformer<T, T> withDialog(@NonNull Activity activity) {
        return withDialog(activity, "");
    }

}
