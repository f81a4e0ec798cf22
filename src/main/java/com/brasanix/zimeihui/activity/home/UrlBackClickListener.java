/*
 * Toolbar back handler for UrlActivity. It steps back through web history, jumps two entries at
 * once on the "我的订单" title when that many exist, and finishes the activity when there is no
 * history.
 */
package com.brasanix.zimeihui.activity.home;

import android.view.View;

class UrlBackClickListener implements View.OnClickListener {
    final UrlActivity outerActivity;

    UrlBackClickListener(UrlActivity outerActivity) {
        this.outerActivity = outerActivity;
    }

    @Override
    public void onClick(View v) {
        if (outerActivity.webView.canGoBack()) {
            if((outerActivity.currentTitle != null) && (outerActivity.currentTitle.equals("我的订单"))
                    && outerActivity.webView.canGoBackOrForward(-2)){
                    // 在“我的订单”页面时后退两页
                    outerActivity.webView.goBackOrForward(-2);
            }else {
                outerActivity.webView.goBack();
            }
        } else {
            outerActivity.finish();
        }
    }
}
