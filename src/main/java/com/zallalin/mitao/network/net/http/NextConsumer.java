/*
 * Dismisses the transformer's dialog on each emitted item while the activity is still alive, so a
 * stream with several items calls dismiss once per item.
 */
package com.zallalin.mitao.network.net.http;

import android.app.Activity;

import io.reactivex.functions.Consumer;

    class NextConsumer implements Consumer {
        final DialogTransformer transformer;

        NextConsumer(DialogTransformer transformer) {
            this.transformer = transformer;
        }

        @Override
        public void accept(Object t) throws Exception {
            Activity context = (Activity) transformer.activityRef.get();
            if (context != null && !context.isFinishing() && !context.isDestroyed()) {

                transformer.dialogUtils.dismiss();
            }
        }
    }
