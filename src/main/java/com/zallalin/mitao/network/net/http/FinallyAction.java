package com.zallalin.mitao.network.net.http;

import android.app.Activity;

import io.reactivex.functions.Action;

/**
 * Hides the progress dialog when the stream ends without an item or is disposed, but only while
 * its activity is still alive.
 */
class FinallyAction implements Action {
    final DialogTransformer transformer;

    FinallyAction(DialogTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    public void run() throws Exception {
        Activity context = (Activity) transformer.activityRef.get();
        if (context != null && !context.isFinishing() && !context.isDestroyed()) {
            transformer.dialogUtils.dismiss();
        }
    }
}
