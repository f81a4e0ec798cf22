/*
 * Click handler that opens the rules page in the app's URL screen and then dismisses the dialog.
 */
package com.zallalin.shop.views;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.fensato.www.utils.config.ApiConfig;
import com.brasanix.tools.util.ActivityNavigator;

class ZeroRuleRulesClickListener implements View.OnClickListener {
    final ZeroRuleDialog dialog;

    ZeroRuleRulesClickListener(ZeroRuleDialog zeroRuleDialog) {
        this.dialog = zeroRuleDialog;
    }

    @Override
    public void onClick(View v) {
        StringBuilder sb = new StringBuilder(ApiConfig.BASE_URL);
        // The path has no leading slash, so BASE_URL must end with one for the address to join
        // correctly.
        sb.append("zmhh5/zero-rules");

        Bundle bundle = new Bundle();
        bundle.putString("url", sb.toString());

        // The dialog's context is cast to Activity, so the dialog must be built with an Activity
        // context.
        ActivityNavigator.openUrlActivity((Activity) dialog.context, bundle);
        dialog.dismiss();
    }
}
