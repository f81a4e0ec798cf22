/*
 * Dismisses the transformer's dialog when the stream fails, but only if the activity is still
 * reachable, not finishing and not destroyed.
 */
package com.zallalin.mitao.network.net.http;

import android.app.Activity;

import io.reactivex.functions.Consumer;

class ErrorConsumer implements Consumer<Throwable> {
    final DialogTransformer transformer;

    ErrorConsumer(DialogTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        Activity context = (Activity) transformer.activityRef.get();
        if (context != null && !context.isFinishing() && !context.isDestroyed()) {
            transformer.dialogUtils.dismiss();
        }
    }
}
