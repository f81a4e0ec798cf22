/*
 * Hooks dialog dismissal into an Observable: apply adds three callbacks, and each one receives
 * this transformer and reads its activity reference and DialogUtils.
 */
package com.zallalin.mitao.network.net.http;

import com.zallalin.mitao.network.net.dialog.DialogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import java.lang.ref.WeakReference;

/**
 * Adds dialog dismissal to a stream's items and errors, and to its end or disposal.
 */
final class DialogTransformer implements ObservableTransformer {

    /**
     * Held weakly so a pending stream does not keep the activity alive; the callbacks check it
     * before dismissing.
     */
    final WeakReference activityRef;
    final DialogUtils dialogUtils;

    DialogTransformer(WeakReference andActivityRef, DialogUtils dialogUtils) {
        this.activityRef = andActivityRef;
        this.dialogUtils = dialogUtils;
    }

    @Override
    public ObservableSource apply(Observable upstream) {
        return upstream
                .doOnNext(new NextConsumer(this))
                .doOnError(new ErrorConsumer(this))
                .doFinally(new FinallyAction(this));
    }
}
