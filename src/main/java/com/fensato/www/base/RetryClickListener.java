/*
 * Handles taps on a base activity's error views by calling onRetry.
 */
package com.fensato.www.base;

import android.view.View;
import android.view.View.OnClickListener;

import com.fensato.www.R;

class RetryClickListener implements OnClickListener {
    final JGActivityBase activity;

    RetryClickListener(JGActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The data error view always retries; the network error view retries only once
        // isNetworkAvailable reports a connected network, so taps while offline do nothing.
        if (v.getId() == R.id.my_form_base_data_error) {
            activity.onRetry();
        }
        if (v.getId() == R.id.my_form_base_net_error) {
            //判断网络是否已经重新连上
            if (JGActivityBase.isNetworkAvailable(activity.getBaseContext())) {
                activity.onRetry();
            }
        }
    }
}
